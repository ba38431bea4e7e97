package app.listeners;

import com.talderix.gooutdoors.models.FieldType;

// Maps FieldType constants to switch case indices.
public abstract class YesNoMapper {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$FieldType;

    static {
        int[] mapping = new int[FieldType.values().length];
        try {
            // Only YesNo gets a case index; every other FieldType slot stays 0.
            mapping[FieldType.YesNo.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$talderix$gooutdoors$models$FieldType = mapping;
    }
}
