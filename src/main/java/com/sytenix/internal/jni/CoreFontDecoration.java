package com.sytenix.internal.jni;


/**
 * Defines the line decoration that is applied to text characters.
 */
public enum CoreFontDecoration {

    /**
     * Text has line through decoration. 
     */
    LINETHROUGH(0), 

    /**
     * Text has no decoration.
     */
    NONE(1), 

    /**
     * Text has underlined decoration. 
     */
    UNDERLINE(2);

    /**
     * NONE is code 1, not 0. A zero code maps to LINETHROUGH, so an int field left at its default
     * 0 reads as line-through.
     */
    private final int mValue;

    // Ctor
    private CoreFontDecoration(int value) {
        mValue = value;
    }

    public static CoreFontDecoration fromValue(int value) {
        CoreFontDecoration result = null;

        CoreFontDecoration[] entries = CoreFontDecoration.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        // Codes outside 0 to 2 throw.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFontDecoration.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
