/*
 * Pairs the symbol angle alignments MAP and SCREEN with codes 0 and 1. fromValue resolves a code,
 * and getValue exposes it.
 */
package com.sytenix.internal.jni;


public enum CoreSymbolAngleAlignment {
    MAP(0),
    SCREEN(1);

    /**
     * fromValue(1) yields SCREEN. Any other code except 0 throws UnsupportedOperationException
     * with the value in its message.
     */
    public static CoreSymbolAngleAlignment fromValue(int value) {
        CoreSymbolAngleAlignment match = null;
        for (CoreSymbolAngleAlignment v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAngleAlignment.values()");
        return match;
    }

    private final int mValue;


    CoreSymbolAngleAlignment(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
