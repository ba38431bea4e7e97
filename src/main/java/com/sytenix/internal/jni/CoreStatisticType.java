/*
 * Ties seven statistic type constants to the consecutive codes 0 to 6. fromValue resolves a code
 * to its constant, and getValue goes the other way.
 */
package com.sytenix.internal.jni;


public enum CoreStatisticType {
    AVERAGE(0),
    COUNT(1),
    MAXIMUM(2),
    MINIMUM(3),
    STANDARDDEVIATION(4),
    SUM(5),
    VARIANCE(6);

    /**
     * For example, fromValue(4) walks past four constants and returns STANDARDDEVIATION. A
     * negative code or one above 6 ends in UnsupportedOperationException.
     */
    public static CoreStatisticType fromValue(int value) {
        CoreStatisticType match = null;
        for (CoreStatisticType v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreStatisticType.values()");
        return match;
    }

    private final int mValue;


    CoreStatisticType(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
