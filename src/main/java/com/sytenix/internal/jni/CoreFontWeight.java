package com.sytenix.internal.jni;


/**
 * Weight of the text.
 */
public enum CoreFontWeight {

    /**
     * Displays the text with a thicker stroke than normal text.
     */
    BOLD(0), 

    /**
     * The normal weight of the text.
     */
    NORMAL(1);

    /**
     * BOLD is code 0 and NORMAL is 1, so zero-initialized ints decode as bold. Only these two
     * codes resolve, and any other, such as 2, throws.
     */
    private final int mValue;

    // Ctor
    private CoreFontWeight(int value) {
        mValue = value;
    }

    public static CoreFontWeight fromValue(int value) {
        CoreFontWeight result = null;

        CoreFontWeight[] entries = CoreFontWeight.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFontWeight.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
