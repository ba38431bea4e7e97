package com.sytenix.internal.jni;


/**
 * Defines the type of geofence.
 */
public enum CoreFenceParametersType {

    /**
     * Geofence is defined by graphic fence parameters.
     */
    GRAPHICFENCEPARAMETERS(0), 

    /**
     * Geofence is defined by feature fence parameters.
     */
    FEATUREFENCEPARAMETERS(1), 

    /**
     * Geofence is defined by graphics overlay fence parameters.
     */
    GRAPHICSOVERLAYFENCEPARAMETERS(2);

    /**
     * The code is fixed per constant at declaration. A new constant needs a code distinct from 0,
     * 1 and 2, or fromValue would resolve it to the earlier constant.
     */
    private final int mValue;

    // Ctor
    private CoreFenceParametersType(int value) {
        mValue = value;
    }

    public static CoreFenceParametersType fromValue(int value) {
        CoreFenceParametersType result = null;

        // The scan covers only three entries, so its cost is negligible.
        CoreFenceParametersType[] entries = CoreFenceParametersType.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceParametersType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
