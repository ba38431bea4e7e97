/*
 * Builds, once at class load, a table indexed by TagFilter ordinal: Available 1, Notched 2, All 3,
 * History 4, for switch statements over TagFilter.
 */
package app.harvest.filter;

import com.talderix.gooutdoors.models.TagFilter;

// Maps TagFilter ordinals to switch case labels.
public abstract class GameModeSwitchMap {
    /**
     * Sized to TagFilter.values().length; a constant not listed keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$TagFilter;

    static {
        int[] iArr = new int[TagFilter.values().length];
        // Each catch swallows NoSuchFieldError, so a missing constant leaves its slot 0 instead of
        // failing class load.
        try {
            iArr[TagFilter.Available.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TagFilter.Notched.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[TagFilter.All.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[TagFilter.History.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$talderix$gooutdoors$models$TagFilter = iArr;
    }
}
