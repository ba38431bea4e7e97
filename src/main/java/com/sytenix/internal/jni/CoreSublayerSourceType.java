/*
 * Assigns sublayer source kinds integer codes, with UNKNOWN as -1 and five kinds numbered 0 to 4.
 * fromValue and getValue convert between code and constant.
 */
package com.sytenix.internal.jni;


public enum CoreSublayerSourceType {
    UNKNOWN(-1),
    MAPSUBLAYERSOURCE(0),
    TABLEQUERYSUBLAYERSOURCE(1),
    TABLEJOINSUBLAYERSOURCE(2),
    TABLESUBLAYERSOURCE(3),
    RASTERSUBLAYERSOURCE(4);

    /**
     * For example, fromValue(2) returns TABLEJOINSUBLAYERSOURCE and fromValue(-1) returns UNKNOWN.
     * Any code outside -1 to 4 throws UnsupportedOperationException.
     */
    public static CoreSublayerSourceType fromValue(int value) {
        CoreSublayerSourceType match = null;
        for (CoreSublayerSourceType v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSublayerSourceType.values()");
        return match;
    }

    private final int mValue;


    CoreSublayerSourceType(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
