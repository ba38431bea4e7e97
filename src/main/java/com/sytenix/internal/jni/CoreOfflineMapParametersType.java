package com.sytenix.internal.jni;

/**
 * <p>The type of offline map parameters returned.</p>
 */

public enum CoreOfflineMapParametersType {
    
    /**
     * <p>Unknown.</p>
     */
    UNKNOWN(-1),

    /**
     * <p>The offline map parameters define a Generate Geodatabase job.</p>
     */
    GENERATEGEODATABASE(0x0),

    /**
     * <p>The offline map parameters define an Export Vector Tiles job.</p>
     */
    EXPORTVECTORTILES(0x1),

    /**
     * <p>The offline map parameters define an Export Tile Cache job.</p>
     */
    EXPORTTILECACHE(0x2);

    /**
     * UNKNOWN is -1, and the three job types take 0, 1 and 2.
     */
    private final int mValue;

    CoreOfflineMapParametersType(int mValue){ this.mValue = mValue;}

    /**
     * Linear scan over values(). For example, fromValue(1) returns EXPORTVECTORTILES.
     */
    public static CoreOfflineMapParametersType fromValue(int value) {
        CoreOfflineMapParametersType match = null;
        for (CoreOfflineMapParametersType enumValue: CoreOfflineMapParametersType.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Codes outside -1 to 2 throw. An unrecognised code is not mapped to UNKNOWN.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineMapParametersType.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
