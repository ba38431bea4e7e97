/*
 * Pairs each label text layout with its int code for the native side; getValue and fromValue
 * convert between constant and code.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native label text layout enum.
 */
public enum CoreLabelTextLayout {
    AUTOMATIC(0),

    HORIZONTAL(1),

    PERPENDICULAR(2),

    STRAIGHT(3),

    FOLLOWFEATURE(4);

    private final int mValue;

    private CoreLabelTextLayout(int value) { mValue = value; }

    /**
     * Returns the first constant whose code equals value, so 4 gives FOLLOWFEATURE. An unmatched
     * code such as 5 throws instead of returning null.
     */
    public static CoreLabelTextLayout fromValue(int value) {
        for( CoreLabelTextLayout enumVal: CoreLabelTextLayout.values() ) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelTextLayout.values()");
    }

    public int getValue() { return mValue; }
}
