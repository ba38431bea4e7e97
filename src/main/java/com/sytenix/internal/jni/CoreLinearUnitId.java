/*
 * Maps linear units to the int identifiers used by native code. getValue returns the identifier
 * and fromValue looks one up.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native linear unit id enum.
 */
public enum CoreLinearUnitId {
    /**
     * Identifiers are sparse, so only the exact listed numbers resolve: fromValue(9001) returns
     * METERS, but fromValue(9000) throws.
     */
    OTHER(0),

    MILLIMETERS(1025),

    CENTIMETERS(1033),

    METERS(9001),

    FEET(9002),

    NAUTICALMILES(9030),

    KILOMETERS(9036),

    MILES(9093),

    YARDS(9096),

    INCHES(109008);

    private final int mValue;

    private CoreLinearUnitId(int value) {
        mValue = value;
    }

    /**
     * Because OTHER holds code 0, passing 0 yields OTHER rather than an exception.
     */
    public static CoreLinearUnitId fromValue(int value) {
        for (CoreLinearUnitId enumVal: CoreLinearUnitId.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLinearUnitId.values()");
    }

    public int getValue() {
        return mValue;
    }
}
