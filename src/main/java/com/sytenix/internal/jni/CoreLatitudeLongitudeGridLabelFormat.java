/*
 * Maps the two grid label formats to int codes used across the native boundary, converting through
 * getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native latitude longitude grid label format enum.
 */
public enum CoreLatitudeLongitudeGridLabelFormat {
    DECIMALDEGREES(0),

    /**
     * Here DEGREESMINUTESSECONDS has code 1, whereas the same-named constant in
     * CoreLatitudeLongitudeFormat has code 2, so codes cannot be passed from one enum to the
     * other.
     */
    DEGREESMINUTESSECONDS(1);

    private final int mValue;

    private CoreLatitudeLongitudeGridLabelFormat(int value) {
        mValue = value;
    }

    /**
     * fromValue(1) returns DEGREESMINUTESSECONDS; only 0 and 1 are accepted, and any other code
     * throws.
     */
    public static CoreLatitudeLongitudeGridLabelFormat fromValue(int value) {
        for (CoreLatitudeLongitudeGridLabelFormat enumVal: CoreLatitudeLongitudeGridLabelFormat.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeGridLabelFormat.values()");
    }

    public int getValue() {
        return mValue;
    }
}
