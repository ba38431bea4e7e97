package com.sytenix.internal.jni;

/**
 * <p>Enum for what to do with tiles that contain no data.</p>
 */

public enum CoreNoDataTileBehavior {
    
    /**
     * <p>Used when this value was not set.</p>
     */
    UNKNOWN(-1),

    /**
     * <p>Upsample the tile from the previous level.</p>
     */
    UPSAMPLE(0x0),

    /**
     * <p>The tile with no data value returned by the server is not saved.</p>
     */
    BLANK(0x1),

    /**
     * <p>Keep and show the blank tile returned by the server.</p>
     */
    SHOW(0x2);

    /**
     * UNKNOWN (-1) marks an unset value. UPSAMPLE owns code 0, so a zero code means upsample, not
     * unset.
     */
    private final int mValue;

    CoreNoDataTileBehavior(int mValue){ this.mValue = mValue;}

    public static CoreNoDataTileBehavior fromValue(int value) {
        CoreNoDataTileBehavior match = null;
        for (CoreNoDataTileBehavior enumValue: CoreNoDataTileBehavior.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Codes outside -1 to 2 throw rather than mapping to UNKNOWN.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNoDataTileBehavior.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
