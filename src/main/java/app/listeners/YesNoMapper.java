package app.listeners;

import com.talderix.gooutdoors.models.AnswerType;

// Maps AnswerType constants to switch case indices.
public abstract class YesNoMapper {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$AnswerType;

    static {
        int[] mapping = new int[AnswerType.values().length];
        try {
            // Only YesNo gets a case index; every other AnswerType slot stays 0.
            mapping[AnswerType.YesNo.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$talderix$gooutdoors$models$AnswerType = mapping;
    }
}
