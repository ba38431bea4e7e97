package com.sytenix.internal.jni;


/**
 * Different accuracy modes for using feeds with accuracy estimations to generate geotrigger monitor notifications.
 */
public enum CoreFenceGeotriggerFeedAccuracyMode {

    /**
     * An update from the location data source is considered at the feed's location with no accuracy estimation. 
     */
    USEGEOMETRY(0), 

    /**
     * An update from the location data source is considered at a location that includes accuracy estimations. 
     */
    USEGEOMETRYWITHACCURACY(1);

    private final int mValue;

    // Ctor
    private CoreFenceGeotriggerFeedAccuracyMode(int value) {
        mValue = value;
    }

    /**
     * Inverse of getValue: fromValue(v.getValue()) returns v for every constant. Only 0 and 1 are
     * valid codes here.
     */
    public static CoreFenceGeotriggerFeedAccuracyMode fromValue(int value) {
        CoreFenceGeotriggerFeedAccuracyMode result = null;

        CoreFenceGeotriggerFeedAccuracyMode[] entries = CoreFenceGeotriggerFeedAccuracyMode.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Throws instead of returning null, so callers that may see unknown codes must catch
            // UnsupportedOperationException.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceGeotriggerFeedAccuracyMode.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
