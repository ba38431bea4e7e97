/*
 * Converts license levels to and from the int codes used on the native side through getValue and
 * fromValue.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native license level enum.
 */
public enum CoreLicenseLevel {
    /**
     * Codes rise from 0 to 4 in declaration order, so ordinal() matches the code here; getValue is
     * still the value fromValue expects.
     */
    DEVELOPER(0),

    LITE(1),

    BASIC(2),

    STANDARD(3),

    ADVANCED(4);

    private final int mValue;

    private CoreLicenseLevel(int value) {
        mValue = value;
    }

    /**
     * Code 3 gives STANDARD; codes outside 0 to 4 throw.
     */
    public static CoreLicenseLevel fromValue(int value) {
        for (CoreLicenseLevel enumVal: CoreLicenseLevel.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseLevel.values()");
    }

    public int getValue() {
        return mValue;
    }
}
