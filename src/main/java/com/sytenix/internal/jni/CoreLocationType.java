/*
 * Maps location types to native int codes, converting with getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native location type enum.
 */
public enum CoreLocationType {
    UNKNOWN(-1),

    LOCATION(0),

    NMEALOCATION(1);

    private final int mValue;

    private CoreLocationType(int value) {
        mValue = value;
    }

    /**
     * fromValue(1) returns NMEALOCATION and fromValue(-1) returns UNKNOWN; other codes throw.
     */
    public static CoreLocationType fromValue(int value) {
        for (CoreLocationType enumVal: CoreLocationType.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
