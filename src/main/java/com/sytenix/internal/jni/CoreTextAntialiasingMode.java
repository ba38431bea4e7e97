package com.sytenix.internal.jni;


/**
 * The style for text drawing. This determines whether anti-aliasing is applied (smoothing of pixels near the
 * edges of text, symbols, and labels).
 */
public enum CoreTextAntialiasingMode
{
    /**
     * Anti-aliasing is turned off.
     */
    NONE(0),
    /**
     * Anti-aliasing is turned on.
     */
    NORMAL(1),
    /**
     * Anti-aliasing is forced.
     */
    FORCE(2);

    private final int mValue;

    CoreTextAntialiasingMode(int value)
    {
        this.mValue = value;
    }

    /**
     * Maps a code back to its constant by a linear scan of values(). Valid codes are 0 to 2;
     * anything else, including -1, throws UnsupportedOperationException rather than returning
     * null.
     */
    public static CoreTextAntialiasingMode fromValue(int value) {
        CoreTextAntialiasingMode e = null;
        for (CoreTextAntialiasingMode i : CoreTextAntialiasingMode.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTextAntialiasingMode.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
