package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.FieldType;

/**
 * DropDown is 1 here, whereas the other FieldType table numbers its constants differently.
 * Unlisted constants read 0.
 */
public abstract class QuestionInputTypeSwitchMap {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$FieldType;

    // Ordinal lookup for switches over FieldType; constants missing at runtime are skipped.
    static {
        int[] map = new int[FieldType.values().length];
        try {
            map[FieldType.DropDown.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType.CodeTable.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FieldType.CustomerAddress.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$FieldType = map;
    }
}
