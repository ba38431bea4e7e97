/*
 * Maps lighting modes to the int codes passed to native code, with getValue and fromValue
 * converting each way.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native lighting mode enum.
 */
public enum CoreLightingMode {
    NOLIGHT(0),

    LIGHT(1),

    LIGHTANDSHADOWS(2);

    private final int mValue;

    private CoreLightingMode(int value) {
        mValue = value;
    }

    /**
     * Walks values() in order, so fromValue(2) returns LIGHTANDSHADOWS. An unknown code throws
     * rather than falling back to NOLIGHT.
     */
    public static CoreLightingMode fromValue(int value) {
        for (CoreLightingMode enumVal: CoreLightingMode.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLightingMode.values()");
    }

    public int getValue() {
        return mValue;
    }
}
