package com.sytenix.internal.jni;

/**
 * Represents a trace function type. A trace function is used to compute a value
 * based on one or multiple traversable outputs of a trace result. Results from
 * connected, upstream, downstream, and subnetwork traces can be used as input for
 * a trace function.
 */
public enum CoreUtilityTraceFunctionType {

    /**
     * Adds the value or sum of all values in the trace result.
     */
    ADD(1),

    /**
     * Calculates the average value of all the values in the trace result.
     */
    AVERAGE(2),

    /**
     * Returns a count of unique geodatabase features.
     */
    COUNT(3),

    /**
     * Returns the maximum value contained in the trace result.
     */
    MAX(4),

    /**
     * Returns the minimum value contained in the trace result.
     */
    MIN(5),

    /**
     * Subtracts the value or the sum of all values in the trace result.
     */
    SUBTRACT(6);

    /**
     * Values run from 1 to 6, one above the ordinals. For example, COUNT is ordinal 2 but value 3.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityTraceFunctionType enum.
     * @param value the enum's integer value
     */
    CoreUtilityTraceFunctionType(int value) {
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
     * Returns the CoreUtilityTraceFunctionType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityTraceFunctionType enum
     */
    public static CoreUtilityTraceFunctionType fromValue(final int value) {
        CoreUtilityTraceFunctionType e = null;
        for (CoreUtilityTraceFunctionType p : CoreUtilityTraceFunctionType.values()) {
            // Each call compares against every constant, at most six times. The break keeps the
            // first match if numbers were ever duplicated.
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Zero and numbers above 6 throw UnsupportedOperationException. Null is never
            // returned.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceFunctionType.values()");
        }
    }
}
