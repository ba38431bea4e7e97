/*
 * Maps the two 3D line styles to integer codes: TUBE is 0 and STRIP is 1. fromValue and getValue
 * convert in each direction.
 */
package com.sytenix.internal.jni;


public enum CoreStrokeSymbolLayerLineStyle3D {
    TUBE(0),
    STRIP(1);

    /**
     * fromValue(1) gives STRIP. Any other code besides 0 throws UnsupportedOperationException
     * rather than falling back to a default style.
     */
    public static CoreStrokeSymbolLayerLineStyle3D fromValue(int value) {
        CoreStrokeSymbolLayerLineStyle3D match = null;
        for (CoreStrokeSymbolLayerLineStyle3D v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerLineStyle3D.values()");
        return match;
    }

    private final int mValue;


    CoreStrokeSymbolLayerLineStyle3D(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
