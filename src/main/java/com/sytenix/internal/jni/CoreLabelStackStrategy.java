/*
 * Pairs each label stack strategy with the int code passed across the native boundary, converting
 * both ways through getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native label stack strategy enum.
 */
public enum CoreLabelStackStrategy {
    AUTOMATIC(0),

    NONE(1),

    ALLOW(2);

    private final int mValue;

    private CoreLabelStackStrategy(int value) {
        mValue = value;
    }

    /**
     * Linear search over values(), so fromValue(2) yields ALLOW. Any code other than 0, 1 or 2
     * raises UnsupportedOperationException naming that code.
     */
    public static CoreLabelStackStrategy fromValue(int value) {
        for (CoreLabelStackStrategy enumVal : CoreLabelStackStrategy.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackStrategy.values()");
    }

    public int getValue() {
        return mValue;
    }
}
