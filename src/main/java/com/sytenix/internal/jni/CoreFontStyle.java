package com.sytenix.internal.jni;


/**
 * Defines the stylization of the text.
 */
public enum CoreFontStyle {

    /**
     * Text has slanted design with cursive styling. 
     */
    ITALIC(0), 

    /**
     * Text is displayed normally.
     */
    NORMAL(1), 

    /**
     * Text has slanted design without any cursive styling.
     */
    OBLIQUE(2);

    /**
     * NORMAL is code 1 and code 0 is ITALIC, so a default zero resolves to italic rather than
     * normal.
     */
    private final int mValue;

    // Ctor
    private CoreFontStyle(int value) {
        mValue = value;
    }

    public static CoreFontStyle fromValue(int value) {
        CoreFontStyle result = null;

        CoreFontStyle[] entries = CoreFontStyle.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        // Any code outside 0 to 2 throws.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFontStyle.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
