/*
 * Assigns symbol kinds integer codes, with UNKNOWN at -1 and fourteen kinds numbered 0 to 13.
 * fromValue finds a constant by its code, and getValue returns the code.
 */
package com.sytenix.internal.jni;


public enum CoreSymbolType {
    UNKNOWN(-1),
    SIMPLEFILLSYMBOL(0),
    SIMPLELINESYMBOL(1),
    SIMPLEMARKERSYMBOL(2),
    PICTUREMARKERSYMBOL(3),
    TEXTSYMBOL(4),
    SIMPLEMARKERSCENESYMBOL(5),
    MODELSCENESYMBOL(6),
    DISTANCECOMPOSITESCENESYMBOL(7),
    UNSUPPORTEDSYMBOL(8),
    COMPOSITESYMBOL(9),
    PICTUREFILLSYMBOL(10),
    MULTILAYERPOINTSYMBOL(11),
    MULTILAYERPOLYLINESYMBOL(12),
    MULTILAYERPOLYGONSYMBOL(13);

    /**
     * Every call scans the constants in order until the codes match. fromValue(8) returns
     * UNSUPPORTEDSYMBOL, a real constant rather than a failure. Only codes outside -1 to 13 throw
     * UnsupportedOperationException.
     */
    public static CoreSymbolType fromValue(int value) {
        CoreSymbolType match = null;
        for (CoreSymbolType v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolType.values()");
        return match;
    }

    private final int mValue;


    CoreSymbolType(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
