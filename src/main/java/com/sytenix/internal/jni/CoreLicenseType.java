/*
 * Pairs each license type with its native int code, converting with getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native license type enum.
 */
public enum CoreLicenseType {
    DEVELOPER(0),

    NAMEDUSER(1),

    LICENSEKEY(2);

    private final int mValue;

    private CoreLicenseType(int value) {
        mValue = value;
    }

    /**
     * fromValue(1) returns NAMEDUSER; any code outside 0 to 2 throws UnsupportedOperationException
     * naming the rejected code.
     */
    public static CoreLicenseType fromValue(int value) {
        for (CoreLicenseType enumVal: CoreLicenseType.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
