/*
 * Maps route shape options to native integer codes 0 to 2, with NONE at 0.
 */
package com.sytenix.internal.jni;


public enum CoreRouteShapeType {
    NONE(0),

    STRAIGHTLINE(1),

    TRUESHAPEWITHMEASURES(2);

    private final int mValue;

    private CoreRouteShapeType(int value) {
        mValue = value;
    }

    /**
     * Unmatched codes such as 3 throw UnsupportedOperationException rather than falling back to
     * NONE.
     */
    static public CoreRouteShapeType fromValue(int value) {
        for (CoreRouteShapeType v : CoreRouteShapeType.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreRouteShapeType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
