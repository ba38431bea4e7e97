package app.arcgis.offline;

import app.maps.ui.PanelType;

/**
 * Maps PanelType ordinals to case numbers 1 to 3. Every other action stays 0, meaning no
 * matching case.
 */
public abstract class SelectionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PanelType.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError. The error is swallowed, so
            // only that slot stays 0.
            iArr[PanelType.NothingSelected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[PanelType.Measurement.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }

        try {
            iArr[PanelType.WaypointPin.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }

        $EnumSwitchMapping$0 = iArr;
    }
}
