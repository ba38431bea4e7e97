package com.sytenix.internal.jni;

/**
 * <p>Specifies the order for how rasters in a mosaic dataset are drawn on top
 * of one another when they overlap.</p>
 */

public enum CoreMosaicMethod {
    
    /**
     * <p>No mosaic method.</p>
     */
    NONE(0x0),

    /**
     * <p>Sorts rasters based on the center of their footprint.</p>
     */
    CENTER(0x1),

    /**
     * <p>Sorts rasters based on the upper left corner of their footprint.</p>
     */
    NORTHWEST(0x2),

    /**
     * <p>Sorts rasters based on their nadir.</p>
     */
    NADIR(0x3),

    /**
     * <p>Sorts rasters based on a viewpoint.</p>
     */
    VIEWPOINT(0x4),

    /**
     * <p>Sorts rasters based on an attribute.</p>
     */
    ATTRIBUTE(0x5),

    /**
     * <p>Displays the locked rasters on top.</p>
     */
    LOCKRASTER(0x6),

    /**
     * <p>Sorts rasters based on seamline boundaries.</p>
     */
    SEAMLINE(0x7);

    /**
     * Codes equal declaration position, from 0 for NONE to 7 for SEAMLINE. Lookup compares codes,
     * so reordering constants alone would not change what fromValue returns.
     */
    private final int mValue;

    CoreMosaicMethod(int mValue){ this.mValue = mValue;}

    public static CoreMosaicMethod fromValue(int value) {
        CoreMosaicMethod match = null;
        for (CoreMosaicMethod enumValue: CoreMosaicMethod.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Codes outside 0 to 7 throw. NONE is a valid result for 0, not a missing-value marker.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMosaicMethod.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
