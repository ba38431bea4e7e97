/*
 * Maps latitude longitude formats to int codes for the native side. getValue produces the code and
 * fromValue restores the constant.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native latitude longitude format enum.
 */
public enum CoreLatitudeLongitudeFormat {
    DECIMALDEGREES(0),

    DEGREESDECIMALMINUTES(1),

    DEGREESMINUTESSECONDS(2);

    private final int mValue;

    private CoreLatitudeLongitudeFormat(int value) {
        mValue = value;
    }

    /**
     * Scans in declaration order for an equal code, so fromValue(2) returns DEGREESMINUTESSECONDS.
     * A code such as -1 throws UnsupportedOperationException with the code in its message.
     */
    public static CoreLatitudeLongitudeFormat fromValue(int value) {
        for (CoreLatitudeLongitudeFormat enumVal: CoreLatitudeLongitudeFormat.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeFormat.values()");
    }

    public int getValue() {
        return mValue;
    }
}
