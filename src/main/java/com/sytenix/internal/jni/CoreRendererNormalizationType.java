/*
 * Maps renderer normalization options to native integer codes 0 to 3; NONE takes the last code, 3,
 * not 0.
 */
package com.sytenix.internal.jni;


public enum CoreRendererNormalizationType {
    BYFIELD(0),

    BYLOG(1),

    BYPERCENTOFTOTAL(2),

    NONE(3);

    private final int mValue;

    private CoreRendererNormalizationType(int value) {
        mValue = value;
    }

    /**
     * A code with no constant, such as 4, throws UnsupportedOperationException.
     */
    static public CoreRendererNormalizationType fromValue(int value) {
        for (CoreRendererNormalizationType v : CoreRendererNormalizationType.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererNormalizationType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
