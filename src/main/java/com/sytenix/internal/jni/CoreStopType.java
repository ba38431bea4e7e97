/*
 * Assigns stop type constants the codes 0, 1 and 2, and converts between a code and its constant
 * with fromValue and getValue.
 */
package com.sytenix.internal.jni;


public enum CoreStopType {
    STOP(0),
    WAYPOINT(1),
    RESTBREAK(2);

    /**
     * fromValue(2) returns RESTBREAK. An unlisted code throws, so callers need not check the
     * result for null.
     */
    public static CoreStopType fromValue(int value) {
        CoreStopType match = null;
        for (CoreStopType v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreStopType.values()");
        return match;
    }

    private final int mValue;


    CoreStopType(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
