/*
 * Maps anchor placement modes to codes: RELATIVE is 0 and ABSOLUTE is 1. fromValue and getValue
 * convert between the two.
 */
package com.sytenix.internal.jni;


public enum CoreSymbolAnchorPlacementMode {
    RELATIVE(0),
    ABSOLUTE(1);

    /**
     * fromValue(0) returns RELATIVE. Any code that matches no constant throws rather than
     * defaulting, so a bad code is caught at the point of conversion.
     */
    public static CoreSymbolAnchorPlacementMode fromValue(int value) {
        CoreSymbolAnchorPlacementMode match = null;
        for (CoreSymbolAnchorPlacementMode v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAnchorPlacementMode.values()");
        return match;
    }

    private final int mValue;


    CoreSymbolAnchorPlacementMode(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
