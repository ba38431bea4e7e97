/*
 * Maps local item types to native int codes, converting both ways with getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native local item type enum.
 */
public enum CoreLocalItemType {
    /**
     * UNKNOWN holds -1, so fromValue(-1) returns it instead of throwing.
     */
    UNKNOWN(-1),

    MOBILEMAP(0),

    MOBILESCENE(1),

    MOBILEMAPPACKAGE(2),

    MOBILESCENEPACKAGE(3);

    private final int mValue;

    private CoreLocalItemType(int value) {
        mValue = value;
    }

    /**
     * Linear scan, so fromValue(2) returns MOBILEMAPPACKAGE; codes outside -1 to 3 throw
     * UnsupportedOperationException.
     */
    public static CoreLocalItemType fromValue(int value) {
        for (CoreLocalItemType enumVal: CoreLocalItemType.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocalItemType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
