/*
 * Maps license statuses to int codes for native calls, converting with getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native license status enum.
 */
public enum CoreLicenseStatus {
    INVALID(0),

    EXPIRED(1),

    LOGINREQUIRED(2),

    VALID(3);

    private final int mValue;

    private CoreLicenseStatus(int value) {
        mValue = value;
    }

    /**
     * Linear search, so fromValue(3) returns VALID. A code outside 0 to 3 throws
     * UnsupportedOperationException rather than defaulting to INVALID.
     */
    public static CoreLicenseStatus fromValue(int value) {
        for (CoreLicenseStatus enumVal: CoreLicenseStatus.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseStatus.values()");
    }

    public int getValue() {
        return mValue;
    }
}
