package com.sytenix.internal.jni;

/**
 * <p>This specifies how the Grid Zone Designator will be used for UTM zones 01 and 60.
 * The boundary of those grid zones at 180 longitude differs between the old and new NGA standard.</p>
 */

public enum CoreMGRSConversionMode {
    
    /**
     * <p>Detects whether conversion is done under new or old NGA standard and selects respective grid zone automatically.</p>
     */
    AUTOMATIC(0x0),

    /**
     * <p>New NGA standard, with 180 longitude in zone 01.</p>
     */
    NEW180INZONE01(0x1),

    /**
     * <p>New NGA standard, with 180 longitude in zone 60.</p>
     */
    NEW180INZONE60(0x2),

    /**
     * <p>Old NGA standard, with 180 longitude in zone 01.</p>
     */
    OLD180INZONE01(0x3),

    /**
     * <p>Old NGA standard, with 180 longitude in zone 60.</p>
     */
    OLD180INZONE60(0x4);

    /**
     * Integer code for each constant, running 0 to 4. fromValue matches on these codes, so
     * changing one breaks lookup of codes already in use.
     */
    private final int mValue;

    CoreMGRSConversionMode(int mValue){ this.mValue = mValue;}

    /**
     * Maps a code back to its constant with a linear scan over values(). For example, 0x2 gives
     * NEW180INZONE60.
     */
    public static CoreMGRSConversionMode fromValue(int value) {
        CoreMGRSConversionMode match = null;
        for (CoreMGRSConversionMode enumValue: CoreMGRSConversionMode.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Any code outside 0 to 4 throws rather than returning null.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSConversionMode.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
