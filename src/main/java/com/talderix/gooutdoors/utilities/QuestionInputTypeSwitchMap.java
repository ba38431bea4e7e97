package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.QuestionType;

/**
 * DropDown is 1 here, whereas the other QuestionType table numbers its constants differently.
 * Unlisted constants read 0.
 */
public abstract class QuestionInputTypeSwitchMap {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$QuestionType;

    // Ordinal lookup for switches over QuestionType; constants missing at runtime are skipped.
    static {
        int[] map = new int[QuestionType.values().length];
        try {
            map[QuestionType.DropDown.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionType.CodeTable.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionType.CustomerAddress.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$QuestionType = map;
    }
}
