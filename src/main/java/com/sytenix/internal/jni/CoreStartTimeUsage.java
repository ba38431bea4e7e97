/*
 * Maps the two start time usages to codes 0 and 1. fromValue finds a constant by its code, and
 * getValue reports it.
 */
package com.sytenix.internal.jni;


public enum CoreStartTimeUsage {
    DEPARTURETIME(0),
    ARRIVALTIME(1);

    /**
     * The loop stops at the first constant whose code equals value, so fromValue(1) yields
     * ARRIVALTIME. Any code other than 0 or 1 throws instead of returning null.
     */
    public static CoreStartTimeUsage fromValue(int value) {
        CoreStartTimeUsage match = null;
        for (CoreStartTimeUsage v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreStartTimeUsage.values()");
        return match;
    }

    private final int mValue;


    CoreStartTimeUsage(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
