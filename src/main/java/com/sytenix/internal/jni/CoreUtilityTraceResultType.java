package com.sytenix.internal.jni;

/**
 * The type of trace result (Elements, FunctionOutputs, or Geometry).
 */
public enum CoreUtilityTraceResultType {

    /**
     * The set of elements returned by the trace.
     */
    ELEMENTS(0),

    /**
     * The results of the trace functions.
     */
    FUNCTIONOUTPUTS(1),

    /**
     * The geometry of the result elements.
     */
    GEOMETRY(2);

    /**
     * ELEMENTS is 0, so a zero-initialised int maps to ELEMENTS rather than failing.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityTraceResultType enum.
     * @param value the enum's integer value
     */
    CoreUtilityTraceResultType(int value) {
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
     * Returns the CoreUtilityTraceResultType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityTraceResultType enum
     */
    public static CoreUtilityTraceResultType fromValue(final int value) {
        CoreUtilityTraceResultType e = null;
        for (CoreUtilityTraceResultType p : CoreUtilityTraceResultType.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Only 0 to 2 are accepted; anything else throws UnsupportedOperationException.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceResultType.values()");
        }
    }
}
