package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.QuestionType;

/**
 * The numbering here differs from QuestionInputTypeSwitchMap for the same enum, so the two tables
 * must not be mixed.
 */
public abstract class QuestionTypeSwitchMapHolder {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$QuestionType;

    // Ordinal lookup for switches over QuestionType; constants missing at runtime are skipped.
    static {
        // Any QuestionType not listed below reads 0 here.
        int[] map = new int[QuestionType.values().length];
        try {
            map[QuestionType.LatitudeLongitude.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionType.GeocodePinDrop.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionType.Address.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionType.Time.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$QuestionType = map;
    }
}
