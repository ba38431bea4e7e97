package com.sytenix.internal.jni;

/**
 * Vertical alignment of symbols relative to the geographic coordinate.
 */
public enum CoreVerticalAlignment {

    /**
     * The baseline of the text is aligned with the geographic coordinate.
     */
    BASELINE(0),

    /**
     * The bottom of the element is aligned with the geographic coordinate.
     */
    BOTTOM(1),

    /**
     * The middle of the element is aligned with the geographic coordinate.
     */
    MIDDLE(2),

    /**
     * The top of the element is aligned with the geographic coordinate.
     */
    TOP(3);

    /**
     * Values 0 to 3 equal the ordinals, and a zero int becomes BASELINE.
     */
    private final int mValue;

    /**
     * Constructor for the CoreVerticalAlignment enum.
     * @param value the enum's integer value
     */
    CoreVerticalAlignment(int value) {
        mValue = value;
    }

    /**
     * Returns the integer value of the enum.
     * @return the integer value of the enum
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Returns the CoreVerticalAlignment enum from the integer value.
     * @param value the integer value
     * @return the CoreVerticalAlignment enum
     */
    public static CoreVerticalAlignment fromValue(final int value) {
        CoreVerticalAlignment e = null;
        for (CoreVerticalAlignment p : CoreVerticalAlignment.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Numbers outside 0 to 3 throw UnsupportedOperationException instead of falling back
            // to a default alignment.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreVerticalAlignment.values()");
        }
    }
}
