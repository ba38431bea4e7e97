package app.arcgis.offline;

import toolbar.ToolbarAction;

/**
 * Maps ToolbarAction ordinals to case numbers 1 to 3. Every other action stays 0, meaning no
 * matching case.
 */
public abstract class SelectionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ToolbarAction.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError. The error is swallowed, so
            // only that slot stays 0.
            iArr[ToolbarAction.NothingSelected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[ToolbarAction.Measurement.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }

        try {
            iArr[ToolbarAction.WaypointPin.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }

        $EnumSwitchMapping$0 = iArr;
    }
}
