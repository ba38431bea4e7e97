/*
 * Pairs each dataset kind with a fixed integer code, UNKNOWN being -1, and turns codes back into
 * entries through fromValue.
 */
package com.sytenix.internal.jni;


/**
 * Defines the type of dataset.
 */
public enum CoreGeodatabaseDatasetType {

    /**
     * Dataset is of no particular type.
     */
    UNKNOWN(-1), 

    /**
     * Dataset is a transportation network dataset.
     */
    TRANSPORTATIONNETWORKDATASET(0);

    private final int mValue;

    // Ctor
    private CoreGeodatabaseDatasetType(int value) {
        mValue = value;
    }

    public static CoreGeodatabaseDatasetType fromValue(int value) {
        CoreGeodatabaseDatasetType result = null;

        CoreGeodatabaseDatasetType[] entries = CoreGeodatabaseDatasetType.values();
        for (var v : entries) {
            // Matching is by stored code, not ordinal: 0 gives TRANSPORTATIONNETWORKDATASET
            // although its ordinal is 1, and -1 gives UNKNOWN.
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Any other code, such as 1, throws here.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeodatabaseDatasetType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
