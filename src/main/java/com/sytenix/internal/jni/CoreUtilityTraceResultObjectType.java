package com.sytenix.internal.jni;

/**
 * The type of trace result object
 * (UtilityElementTraceResult, UtilityFunctionTraceResult, or
 * UtilityGeometryTraceResult).
 */
public enum CoreUtilityTraceResultObjectType {

    /**
     * Used when requesting a list of connected, subnetwork, upstream, or
     * downstream utility elements to be returned in the trace results.
     */
    UTILITYELEMENTTRACERESULT(0),

    /**
     * Used when requesting an aggregated utility function to be evaluated for the
     * connected, subnetwork, upstream, or downstream traversable parts of the
     * utility network and returned in the trace results.
     */
    UTILITYFUNCTIONTRACERESULT(1),

    /**
     * Represents the geometric extent of the upstream or downstream network
     * traversable portions.
     */
    UTILITYGEOMETRYTRACERESULT(2);

    /**
     * Values 0 to 2 equal the ordinals. The same numbers appear in CoreUtilityTraceResultType, but
     * nothing in this enum ties the two sets together.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityTraceResultObjectType enum.
     * @param value the enum's integer value
     */
    CoreUtilityTraceResultObjectType(int value) {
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
     * Returns the CoreUtilityTraceResultObjectType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityTraceResultObjectType enum
     */
    public static CoreUtilityTraceResultObjectType fromValue(final int value) {
        CoreUtilityTraceResultObjectType e = null;
        for (CoreUtilityTraceResultObjectType p : CoreUtilityTraceResultObjectType.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Numbers other than 0, 1 or 2 throw rather than returning null.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceResultObjectType.values()");
        }
    }
}
