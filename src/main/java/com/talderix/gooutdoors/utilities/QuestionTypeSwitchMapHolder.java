package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.FieldType2;

/**
 * The numbering here differs from QuestionInputTypeSwitchMap for the same enum, so the two tables
 * must not be mixed.
 */
public abstract class QuestionTypeSwitchMapHolder {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$FieldType2;

    // Ordinal lookup for switches over FieldType2; constants missing at runtime are skipped.
    static {
        // Any FieldType2 not listed below reads 0 here.
        int[] map = new int[FieldType2.values().length];
        try {
            map[FieldType2.LatitudeLongitude.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType2.GeocodePinDrop.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType2.Address.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType2.Time.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$FieldType2 = map;
    }
}
