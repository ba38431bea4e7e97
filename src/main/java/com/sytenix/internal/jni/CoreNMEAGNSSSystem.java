/*
 * Pairs each GNSS system constant with an integer code from 0 to 6 and converts between them. The
 * codes are contiguous and distinct, so each code in that range has exactly one constant.
 */
package com.sytenix.internal.jni;

/**
 * <p>The GNSS system type.</p>
 */

public enum CoreNMEAGNSSSystem {
    
    /**
     * <p>Unknown.</p>
     */
    UNKNOWN(0x0),

    /**
     * <p>GPS</p>
     */
    GPS(0x1),

    /**
     * <p>GLONASS</p>
     */
    GLONASS(0x2),

    /**
     * <p>GALILEO</p>
     */
    GALILEO(0x3),

    /**
     * <p>BeiDou</p>
     */
    BDS(0x4),

    /**
     * <p>QZSS</p>
     */
    QZSS(0x5),

    /**
     * <p>IRNSS-NavIC</p>
     */
    NAVIC(0x6);

    private final int mValue;

    CoreNMEAGNSSSystem(int mValue){ this.mValue = mValue;}

    /**
     * Scans values() in declaration order and stops at the first match; for example, 4 yields BDS.
     * UNKNOWN is an ordinary constant with code 0, so an unlisted code such as 7 does not fall
     * back to it but throws.
     */
    public static CoreNMEAGNSSSystem fromValue(int value) {
        CoreNMEAGNSSSystem match = null;
        for (CoreNMEAGNSSSystem enumValue: CoreNMEAGNSSSystem.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAGNSSSystem.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
