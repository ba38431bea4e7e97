package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.FieldType2;

/**
 * DropDown is 1 here, whereas the other FieldType2 table numbers its constants differently.
 * Unlisted constants read 0.
 */
public abstract class QuestionInputTypeSwitchMap {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$FieldType2;

    // Ordinal lookup for switches over FieldType2; constants missing at runtime are skipped.
    static {
        int[] map = new int[FieldType2.values().length];
        try {
            map[FieldType2.DropDown.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType2.CodeTable.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType2.CustomerAddress.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$FieldType2 = map;
    }
}
