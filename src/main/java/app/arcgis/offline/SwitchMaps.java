/*
 * Builds two lookup tables once, when the class loads, one for DrawMode and one for
 * WaypointShareOutcome. Each table is indexed by enum ordinal and holds a case number starting at
 * 1.
 */
package app.arcgis.offline;

import app.offline.WaypointShareOutcome;
import app.maps.ui.DrawMode;

// Maps enum ordinals to switch case indices.
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$measurement$MeasurementType;
    public static final int[] $SwitchMap$additions$AddResult;

    static {
        // Sized from the enum's current constant count. A constant not listed below keeps slot 0,
        // which matches no case.
        int[] measurementTypes = new int[DrawMode.values().length];
        try {
            // Each try ignores NoSuchFieldError, so a constant missing from the enum at run time
            // leaves its slot 0 instead of failing class initialisation. For example, without
            // Area, Distance still maps to 1 and Point to 3.
            measurementTypes[DrawMode.Distance.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            measurementTypes[DrawMode.Area.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            measurementTypes[DrawMode.Point.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$measurement$MeasurementType = measurementTypes;
        // Filled the same way: Success gives 1, Failure 2 and AlreadyAdded 3, each guarded on its
        // own.
        int[] addResults = new int[WaypointShareOutcome.values().length];
        try {
            addResults[WaypointShareOutcome.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            addResults[WaypointShareOutcome.Failure.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            addResults[WaypointShareOutcome.AlreadyAdded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$additions$AddResult = addResults;
    }
}
