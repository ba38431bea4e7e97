package com.sytenix.internal.jni;


/**
 * Indicates (or defines) the image format/compression used for a set of tiles or sublayer.
 */
public enum CoreTileImageFormat
{
    /**
     * Image format is unknown.
     */
    UNKNOWN(-1),
    /**
     * Tiles are in PNG format.
     */
    PNG(0),
    /**
     * Tiles are in indexed 8-bit PNG format.
     */
    PNG8(1),
    /**
     * Tiles are in RGB 24-bit PNG format.
     */
    PNG24(2),
    /**
     * Tiles are in RGBA 32-bit PNG format.
     */
    PNG32(3),
    /**
     * Tiles are in JPG format.
     */
    JPG(4),
    /**
     * Within a single sublayer or layer, different tiles can have different compression.
     */
    MIXED(5),
    /**
     * Sublayer or layer uses LERC encoding.
     */
    LERC(6);

    /**
     * Codes run from -1 to 6 without gaps. fromValue relies on each being unique.
     */
    private final int mValue;

    CoreTileImageFormat(int value)
    {
        this.mValue = value;
    }

    public static CoreTileImageFormat fromValue(int value) {
        CoreTileImageFormat e = null;
        for (CoreTileImageFormat i : CoreTileImageFormat.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        // -1 yields UNKNOWN, but an unlisted code such as 7 does not; it throws
        // UnsupportedOperationException, so callers never receive null.
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTileImageFormat.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
