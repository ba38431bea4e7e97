/*
 * Converts between label text orientation constants and the int codes used by native code, using
 * getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 *  JNI wrapper for the native label text orientation enum.
*/
public enum CoreLabelTextOrientation {
    AUTOMATIC(0),

    DIRECTION(1),

    SCREEN(2);


    private final int mValue;

    private CoreLabelTextOrientation(int value) {
        mValue = value;
    }

    /**
     * Codes 0 to 2 map to AUTOMATIC, DIRECTION and SCREEN in that order. Anything else throws
     * UnsupportedOperationException, so callers never receive null.
     */
    public static CoreLabelTextOrientation fromValue(int value) {
        for (CoreLabelTextOrientation enumVal: CoreLabelTextOrientation.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelTextOrientation.values()");
    }

    public int getValue() {
        return mValue;
    }
}
