/*
 * Builds three ordinal-to-label tables once at class load, so switch statements over TagFilter,
 * LoadState and IdKind can branch on small ints. Each array is sized to its enum's values(), and a
 * constant that is not listed, or missing at run time, keeps 0.
 */
package app.harvest.filter;

import com.talderix.gooutdoors.models.TagFilter;
import com.talderix.gooutdoors.services.LoadState;

// Maps enum ordinals to switch case labels.
public abstract class SwitchMaps {
    /**
     * TagFilter labels: Available 1, Notched 2, All 3, History 4.
     */
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$TagFilter;
    /**
     * LoadState case labels: Complete 1, IsLoading 2. Any other state stays 0.
     */
    public static final int[] $SwitchMap$com$talderix$gooutdoors$services$LoadState;
    /**
     * IdKind labels: FormID 1, SpeciesID 2.
     */
    public static final int[] $SwitchMap$app$harvest$filter$IdKind;

    static {
        int[] iArr = new int[TagFilter.values().length];
        // A NoSuchFieldError for a missing constant is swallowed so its slot stays 0 rather than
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
        int[] iArr2 = new int[LoadState.values().length];
        try {
            iArr2[LoadState.Complete.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[LoadState.IsLoading.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$talderix$gooutdoors$services$LoadState = iArr2;
        int[] iArr3 = new int[IdKind.values().length];
        try {
            iArr3[IdKind.FormID.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr3[IdKind.SpeciesID.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$app$harvest$filter$IdKind = iArr3;
    }
}
