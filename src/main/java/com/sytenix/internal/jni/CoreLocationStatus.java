/*
 * Converts location statuses to and from their native int codes through getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native location status enum.
 */
public enum CoreLocationStatus {
    NOTLOCATED(0),

    ONCLOSEST(1),

    ONCLOSESTNOTRESTRICTED(2),

    NOTREACHED(3);

    private final int mValue;

    private CoreLocationStatus(int value) {
        mValue = value;
    }

    /**
     * fromValue(3) returns NOTREACHED. Any code outside 0 to 3 throws
     * UnsupportedOperationException, so a native code with no matching constant surfaces as that
     * exception.
     */
    public static CoreLocationStatus fromValue(int value) {
        for (CoreLocationStatus enumVal: CoreLocationStatus.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationStatus.values()");
    }

    public int getValue() {
        return mValue;
    }
}
