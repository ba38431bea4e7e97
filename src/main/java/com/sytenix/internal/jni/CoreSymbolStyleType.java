/*
 * Encodes symbol style kinds as integers, with UNKNOWN at -1 and two kinds at 0 and 1. fromValue
 * and getValue translate in each direction.
 */
package com.sytenix.internal.jni;


public enum CoreSymbolStyleType {
    UNKNOWN(-1),
    DICTIONARYSYMBOLSTYLE(0),
    SYMBOLSTYLE(1);

    /**
     * fromValue(0) returns DICTIONARYSYMBOLSTYLE and fromValue(-1) returns UNKNOWN. Codes outside
     * -1 to 1 throw UnsupportedOperationException.
     */
    public static CoreSymbolStyleType fromValue(int value) {
        CoreSymbolStyleType match = null;
        for (CoreSymbolStyleType v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolStyleType.values()");
        return match;
    }

    private final int mValue;


    CoreSymbolStyleType(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
