/*
 * Builds a table once, when the class loads, that maps each PanelType ordinal to a small case
 * number a switch can branch on. Each entry is written in its own try block, so a constant missing
 * from PanelType at run time is skipped and class initialization still succeeds.
 */
package app.arcgis.offline;

import app.maps.ui.PanelType;

/**
 * Same scheme for the main toolbar: eight actions get case numbers 1 to 8 by ordinal. The array
 * length follows PanelType.values().
 */
public abstract class ToolbarSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the live enum, so any constant not assigned below keeps the default 0, which
        // matches no case.
        int[] iArr = new int[PanelType.values().length];
        try {
            iArr[PanelType.Legend.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[PanelType.Layers.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }

        try {
            iArr[PanelType.BaseMaps.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }

        try {
            iArr[PanelType.Measurement.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }

        try {
            iArr[PanelType.Art.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }

        try {
            iArr[PanelType.WaypointPin.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }

        try {
            iArr[PanelType.Download.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }

        try {
            // NothingSelected is case 8 here but case 1 in SelectionSwitchMap, so the two tables
            // give different numbers and can't be swapped.
            iArr[PanelType.NothingSelected.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }

        $EnumSwitchMapping$0 = iArr;
    }
}
