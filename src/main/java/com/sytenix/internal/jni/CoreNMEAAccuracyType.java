package com.sytenix.internal.jni;

/**
 * <p>The NMEA sentence used for accuracy.</p>
 */

public enum CoreNMEAAccuracyType {
    
    /**
     * <p>Uses fix accuracy fields of the NMEA GST sentence.</p>
     */
    GST(0x0),

    /**
     * <p>Uses fix accuracy fields of the NMEA GSA sentence.</p>
     */
    GSA(0x1),

    /**
     * <p>Uses fix accuracy fields of the NMEA GGA sentence.</p>
     */
    GGA(0x2);

    /**
     * GST is 0, GSA is 1 and GGA is 2. The code does not depend on the sentence name.
     */
    private final int mValue;

    CoreNMEAAccuracyType(int mValue){ this.mValue = mValue;}

    public static CoreNMEAAccuracyType fromValue(int value) {
        CoreNMEAAccuracyType match = null;
        for (CoreNMEAAccuracyType enumValue: CoreNMEAAccuracyType.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Codes other than 0, 1 or 2 throw UnsupportedOperationException.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAAccuracyType.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
