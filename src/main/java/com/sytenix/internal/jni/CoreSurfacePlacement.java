/*
 * Gives the five surface placement modes integer codes 0 to 4. fromValue finds a constant by its
 * code, and getValue returns that code.
 */
package com.sytenix.internal.jni;


public enum CoreSurfacePlacement {
    DRAPEDBILLBOARDED(0),
    ABSOLUTE(1),
    RELATIVE(2),
    RELATIVETOSCENE(3),
    DRAPEDFLAT(4);

    /**
     * fromValue(4) returns DRAPEDFLAT and fromValue(0) returns DRAPEDBILLBOARDED. Codes outside 0
     * to 4 throw UnsupportedOperationException.
     */
    public static CoreSurfacePlacement fromValue(int value) {
        CoreSurfacePlacement match = null;
        for (CoreSurfacePlacement v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSurfacePlacement.values()");
        return match;
    }

    private final int mValue;


    CoreSurfacePlacement(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
