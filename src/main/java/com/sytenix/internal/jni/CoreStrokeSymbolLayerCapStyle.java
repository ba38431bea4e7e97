/*
 * Encodes the three stroke cap styles as codes 0 to 2. fromValue looks a constant up by its code,
 * and getValue returns the code stored in the constant.
 */
package com.sytenix.internal.jni;


public enum CoreStrokeSymbolLayerCapStyle {
    BUTT(0),
    ROUND(1),
    SQUARE(2);

    /**
     * fromValue(1) returns ROUND. A code outside 0 to 2 throws UnsupportedOperationException and
     * names the rejected value in the message.
     */
    public static CoreStrokeSymbolLayerCapStyle fromValue(int value) {
        CoreStrokeSymbolLayerCapStyle match = null;
        for (CoreStrokeSymbolLayerCapStyle v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerCapStyle.values()");
        return match;
    }

    /**
     * Set once by the constructor and never changed, so a constant's code stays fixed.
     */
    private final int mValue;


    CoreStrokeSymbolLayerCapStyle(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
