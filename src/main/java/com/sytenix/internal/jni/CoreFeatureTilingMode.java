package com.sytenix.internal.jni;


/**
 * Specifies the feature tiling mode of a service.
 */
public enum CoreFeatureTilingMode {

    /**
     * Feature tiling is enabled if possible.
     */
    ENABLEDWHENSUPPORTED(0), 

    /**
     * Feature tiling is disabled.
     */
    DISABLED(1), 

    /**
     * Feature tiling is enabled if possible. Geometry sent to the client is full resolution.
     */
    ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED(2);

    /**
     * The code each constant carries. fromValue matches on this code, not on ordinal(), so
     * reordering the constants does not change the mapping.
     */
    private final int mValue;

    // Ctor
    private CoreFeatureTilingMode(int value) {
        mValue = value;
    }

    public static CoreFeatureTilingMode fromValue(int value) {
        CoreFeatureTilingMode result = null;

        CoreFeatureTilingMode[] entries = CoreFeatureTilingMode.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // An unmatched code throws rather than returning null, so callers never receive a null
            // mode.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTilingMode.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
