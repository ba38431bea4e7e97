/*
 * Gives symbol layer kinds integer codes, with UNKNOWN at -1 and ten kinds from 0 to 9. fromValue
 * and getValue convert between codes and constants.
 */
package com.sytenix.internal.jni;


public enum CoreSymbolLayerType {
    UNKNOWN(-1),
    SYMBOLLAYER(0),
    MARKERSYMBOLLAYER(1),
    VECTORMARKERSYMBOLLAYER(2),
    STROKESYMBOLLAYER(3),
    SOLIDSTROKESYMBOLLAYER(4),
    PICTUREMARKERSYMBOLLAYER(5),
    FILLSYMBOLLAYER(6),
    SOLIDFILLSYMBOLLAYER(7),
    PICTUREFILLSYMBOLLAYER(8),
    HATCHFILLSYMBOLLAYER(9);

    /**
     * The lookup is a linear scan. fromValue(9) reaches HATCHFILLSYMBOLLAYER last, and
     * fromValue(-1) returns UNKNOWN first. Codes below -1 or above 9 throw
     * UnsupportedOperationException.
     */
    public static CoreSymbolLayerType fromValue(int value) {
        CoreSymbolLayerType match = null;
        for (CoreSymbolLayerType v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolLayerType.values()");
        return match;
    }

    private final int mValue;


    CoreSymbolLayerType(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
