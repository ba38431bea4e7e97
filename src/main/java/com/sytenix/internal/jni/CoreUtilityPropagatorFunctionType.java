package com.sytenix.internal.jni;

/**
 * The type of propagator function.
 */
public enum CoreUtilityPropagatorFunctionType {

    /**
     * The bitwise-AND of the function input.
     */
    BITWISEAND(1),

    /**
     * The maximum value of the function input.
     */
    MAX(2),

    /**
     * The minimum value of the function input.
     */
    MIN(3);

    /**
     * Values start at 1, one above the ordinals. BITWISEAND is ordinal 0 but value 1, so ordinal()
     * cannot stand in for getValue().
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityPropagatorFunctionType enum.
     * @param value the enum's integer value
     */
    CoreUtilityPropagatorFunctionType(int value) {
        mValue = value;
    }

    /**
     * Returns the integer value of the enum.
     * @return the integer value of the enum
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Returns the CoreUtilityPropagatorFunctionType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityPropagatorFunctionType enum
     */
    public static CoreUtilityPropagatorFunctionType fromValue(final int value) {
        CoreUtilityPropagatorFunctionType e = null;
        for (CoreUtilityPropagatorFunctionType p : CoreUtilityPropagatorFunctionType.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // No constant has 0, so fromValue(0) throws UnsupportedOperationException. The method
            // never returns null.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityPropagatorFunctionType.values()");
        }
    }
}
