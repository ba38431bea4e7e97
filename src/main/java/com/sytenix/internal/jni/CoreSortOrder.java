/*
 * Gives each sort order constant a fixed integer code. getValue returns a constant's code, and
 * fromValue turns a code back into its constant.
 */
package com.sytenix.internal.jni;


public enum CoreSortOrder {
    ASCENDING(0),
    DESCENDING(1);

    /**
     * Scans values() in declaration order. fromValue(1) returns DESCENDING, and a code not in the
     * list, such as 2, throws.
     */
    public static CoreSortOrder fromValue(int value) {
        CoreSortOrder match = null;
        for (CoreSortOrder v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSortOrder.values()");
        return match;
    }

    private final int mValue;


    CoreSortOrder(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
