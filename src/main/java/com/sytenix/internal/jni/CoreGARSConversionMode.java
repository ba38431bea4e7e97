package com.sytenix.internal.jni;


/**
 * Specifies the location on the cell to which the coordinates will be converted in the Global Area Reference System (GARS).
 */
public enum CoreGARSConversionMode {

    /**
     * Convert to the lower-left corner of the GARS cell.
     */
    LOWERLEFT(0), 

    /**
     * Convert to the center of the GARS cell.
     */
    CENTER(1);

    /**
     * The code per constant is 0 for LOWERLEFT and 1 for CENTER. getValue and fromValue round-trip
     * these two codes exactly.
     */
    private final int mValue;

    // Ctor
    private CoreGARSConversionMode(int value) {
        mValue = value;
    }

    public static CoreGARSConversionMode fromValue(int value) {
        CoreGARSConversionMode result = null;

        CoreGARSConversionMode[] entries = CoreGARSConversionMode.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Any other code throws, so a bad code never silently defaults to the corner or the
            // center.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGARSConversionMode.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
