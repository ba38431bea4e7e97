package com.sytenix.internal.jni;

/**
 * <p>The NMEA location fix type.</p>
 */

public enum CoreNMEAFixType {
    
    /**
     * <p>Invalid fix.</p>
     */
    INVALID(0x0),

    /**
     * <p>GPS/GNSS Standard Fix.</p>
     */
    STANDARD(0x1),

    /**
     * <p>DGPS fix.</p>
     */
    DGPS(0x2),

    /**
     * <p>PPS fix.</p>
     */
    PPS(0x3),

    /**
     * <p>Real Time Kinematic fix.</p>
     */
    RTK(0x4),

    /**
     * <p>Float Real Time Kinematics fix.</p>
     */
    FRTK(0x5),

    /**
     * <p>Estimated/Dead Reckoning fix.</p>
     */
    ESTIMATED(0x6),

    /**
     * <p>Manual input.</p>
     */
    MANUAL(0x7),

    /**
     * <p>Simulation.</p>
     */
    SIMULATION(0x8);

    /**
     * INVALID has code 0 and is an ordinary constant, so fromValue(0) returns it instead of
     * failing.
     */
    private final int mValue;

    CoreNMEAFixType(int mValue){ this.mValue = mValue;}

    public static CoreNMEAFixType fromValue(int value) {
        CoreNMEAFixType match = null;
        for (CoreNMEAFixType enumValue: CoreNMEAFixType.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Only codes 0 through 8 resolve. For example, 4 gives RTK and 9 throws.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAFixType.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
