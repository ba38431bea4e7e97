package com.sytenix.internal.jni;


/**
 * The style to use for a Universal Transverse Mercator (UTM) string.
 */
public enum CoreUTMConversionMode
{
    /**
     * Uses latitude band indicator letters.
     */
    LATITUDEBANDINDICATORS(0),
    /**
     * Uses north/south indicator letters.
     */
    NORTHSOUTHINDICATORS(1);

    private final int mValue;

    CoreUTMConversionMode(int value)
    {
        this.mValue = value;
    }

    /**
     * Accepts only 0 and 1. Any other code, including -1, throws UnsupportedOperationException
     * instead of returning null.
     */
    public static CoreUTMConversionMode fromValue(int value) {
        CoreUTMConversionMode e = null;
        for (CoreUTMConversionMode i : CoreUTMConversionMode.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUTMConversionMode.values()");
        }

        return e;
    }

    /**
     * fromValue(m.getValue()) returns m for both constants.
     */
    public int getValue() {
        return mValue;
    }
}
