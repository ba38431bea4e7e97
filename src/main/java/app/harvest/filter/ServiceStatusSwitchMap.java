/*
 * Maps each LoadState ordinal to a switch label, built once at class load: Complete gets 1.
 */
package app.harvest.filter;

import com.talderix.gooutdoors.services.LoadState;

// Maps LoadState ordinals to switch case labels.
public abstract class ServiceStatusSwitchMap {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$services$LoadState;

    static {
        // Every other state's slot stays 0 and matches no case.
        int[] iArr = new int[LoadState.values().length];
        try {
            iArr[LoadState.Complete.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$talderix$gooutdoors$services$LoadState = iArr;
    }
}
