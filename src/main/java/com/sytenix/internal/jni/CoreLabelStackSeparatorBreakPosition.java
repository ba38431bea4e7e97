/*
 * Maps each label stack separator break position to the fixed int code exchanged with native code.
 * getValue gives a constant's code, and fromValue turns a code back into its constant.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native label stack separator break position enum.
 */
public enum CoreLabelStackSeparatorBreakPosition {
    AUTOMATIC(0),

    AFTER(1),

    BEFORE(2);

    private final int mValue;

    private CoreLabelStackSeparatorBreakPosition(int value) {
        mValue = value;
    }

    /**
     * Scans the constants in declaration order, so fromValue(1) returns AFTER. Any code outside 0
     * to 2 throws UnsupportedOperationException rather than returning null.
     */
    public static CoreLabelStackSeparatorBreakPosition fromValue(int value) {
        for (CoreLabelStackSeparatorBreakPosition enumVal : CoreLabelStackSeparatorBreakPosition.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackSeparatorBreakPosition.values()");
    }

    public int getValue() {
        return mValue;
    }
}
