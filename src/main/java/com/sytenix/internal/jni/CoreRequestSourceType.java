/*
 * Maps the source of a request to native integer codes 0 to 4, with OTHER at 0 rather than a
 * separate unknown value.
 */
package com.sytenix.internal.jni;


public enum CoreRequestSourceType {
    OTHER(0),

    PICTUREMARKERSYMBOL(1),

    UNKNOWNLAYER(2),

    PICTUREFILLSYMBOL(3),

    MODELSYMBOL(4);

    private final int mValue;

    private CoreRequestSourceType(int value) {
        mValue = value;
    }

    /**
     * Scans all constants; an unmatched code such as 5 throws UnsupportedOperationException.
     */
    static public CoreRequestSourceType fromValue(int value) {
        for (CoreRequestSourceType v : CoreRequestSourceType.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestSourceType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
