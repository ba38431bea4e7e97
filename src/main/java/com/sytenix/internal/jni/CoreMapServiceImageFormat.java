package com.sytenix.internal.jni;

/**
 * <p>The image format of the map image. When set to default, the server
 * default format is used.</p>
 */

public enum CoreMapServiceImageFormat {
    
    /**
     * <p>Unknown</p>
     */
    UNKNOWN(-1),

    /**
     * <p>Default</p>
     */
    DEFAULT(0x0),

    /**
     * <p>PNG</p>
     */
    PNG(0x1),

    /**
     * <p>PNG8</p>
     */
    PNG8(0x2),

    /**
     * <p>PNG24</p>
     */
    PNG24(0x3),

    /**
     * <p>PNG32</p>
     */
    PNG32(0x4),

    /**
     * <p>JPG</p>
     */
    JPG(0x5),

    /**
     * <p>JPGPNG</p>
     */
    JPGPNG(0x6),

    /**
     * <p>BMP (Windows bitmap)</p>
     */
    BMP(0x7),

    /**
     * <p>GIF</p>
     */
    GIF(0x8),

    /**
     * <p>TIFF</p>
     */
    TIFF(0x9);

    /**
     * Codes are -1 for UNKNOWN, then 0 through 9 in declaration order. UNKNOWN is a real constant,
     * not a fallback.
     */
    private final int mValue;

    CoreMapServiceImageFormat(int mValue){ this.mValue = mValue;}

    public static CoreMapServiceImageFormat fromValue(int value) {
        CoreMapServiceImageFormat match = null;
        for (CoreMapServiceImageFormat enumValue: CoreMapServiceImageFormat.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Codes below -1 or above 9 throw, while fromValue(-1) returns UNKNOWN rather than
        // failing.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMapServiceImageFormat.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
