package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.FieldType;

/**
 * The numbering here differs from QuestionInputTypeSwitchMap for the same enum, so the two tables
 * must not be mixed.
 */
public abstract class QuestionTypeSwitchMapHolder {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$FieldType;

    // Ordinal lookup for switches over FieldType; constants missing at runtime are skipped.
    static {
        // Any FieldType not listed below reads 0 here.
        int[] map = new int[FieldType.values().length];
        try {
            map[FieldType.LatitudeLongitude.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType.GeocodePinDrop.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType.Address.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType.Time.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$FieldType = map;
    }
}
