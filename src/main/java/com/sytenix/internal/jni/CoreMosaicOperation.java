package com.sytenix.internal.jni;

/**
 * <p>The operation used to resolve overlapping pixels in a mosaic dataset.</p>
 */

public enum CoreMosaicOperation {
    
    /**
     * <p>Pixels from the first-sorted image are overlaid on top of pixels from other
     * images.</p>
     */
    FIRST(0x0),

    /**
     * <p>Pixels from the last image are drawn.</p>
     */
    LAST(0x1),

    /**
     * <p>The per-band minimum value decides what pixels get rendered.</p>
     */
    MIN(0x2),

    /**
     * <p>The per-band maximum value decides what pixels get rendered.</p>
     */
    MAX(0x3),

    /**
     * <p>The per-band mean value decides what pixels get rendered.</p>
     */
    MEAN(0x4),

    /**
     * <p>Overlapping pixels are blended.</p>
     */
    BLEND(0x5),

    /**
     * <p>The pixel values of all intersected rasters are summed.</p>
     */
    SUM(0x6);

    /**
     * FIRST is 0 and SUM is 6. These codes, not ordinal(), are what getValue reports and fromValue
     * matches.
     */
    private final int mValue;

    CoreMosaicOperation(int mValue){ this.mValue = mValue;}

    /**
     * Linear scan over values(). For example, fromValue(3) returns MAX.
     */
    public static CoreMosaicOperation fromValue(int value) {
        CoreMosaicOperation match = null;
        for (CoreMosaicOperation enumValue: CoreMosaicOperation.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Any code outside 0 to 6 ends here and throws.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMosaicOperation.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
