/*
 * Maps the two symbol size units to codes: DIPS is 0 and METERS is 1. fromValue and getValue
 * convert between code and constant.
 */
package com.sytenix.internal.jni;


public enum CoreSymbolSizeUnits {
    DIPS(0),
    METERS(1);

    /**
     * fromValue(1) returns METERS. Any code besides 0 and 1 throws UnsupportedOperationException
     * instead of returning null.
     */
    public static CoreSymbolSizeUnits fromValue(int value) {
        CoreSymbolSizeUnits match = null;
        for (CoreSymbolSizeUnits v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolSizeUnits.values()");
        return match;
    }

    private final int mValue;


    CoreSymbolSizeUnits(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
