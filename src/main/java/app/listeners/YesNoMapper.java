package app.listeners;

import com.talderix.gooutdoors.models.FieldType2;

// Maps FieldType2 constants to switch case indices.
public abstract class YesNoMapper {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$FieldType2;

    static {
        int[] mapping = new int[FieldType2.values().length];
        try {
            // Only YesNo gets a case index; every other FieldType2 slot stays 0.
            mapping[FieldType2.YesNo.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$talderix$gooutdoors$models$FieldType2 = mapping;
    }
}
