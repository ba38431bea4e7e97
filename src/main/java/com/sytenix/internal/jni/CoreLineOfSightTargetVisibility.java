/*
 * Converts line of sight target visibility constants to and from native int codes through getValue
 * and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native line of sight target visibility enum.
 */
public enum CoreLineOfSightTargetVisibility {
    VISIBLE(0),

    OBSTRUCTED(1),

    /**
     * UNKNOWN is an ordinary constant with code 2; fromValue does not return it for unmatched
     * codes.
     */
    UNKNOWN(2);

    private final int mValue;

    private CoreLineOfSightTargetVisibility(int value) {
        mValue = value;
    }

    /**
     * fromValue(1) gives OBSTRUCTED; codes other than 0 to 2 throw UnsupportedOperationException.
     */
    public static CoreLineOfSightTargetVisibility fromValue(int value) {
        for (CoreLineOfSightTargetVisibility enumVal: CoreLineOfSightTargetVisibility.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLineOfSightTargetVisibility.values()");
    }

    public int getValue() {
        return mValue;
    }
}
