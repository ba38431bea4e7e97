package com.sytenix.internal.jni;

/**
 * <p>Describes available pixel types.</p>
 */

public enum CorePixelType {
    
    /**
     * <p>Unknown pixel type.</p>
     */
    UNKNOWN(-1),

    /**
     * <p>1-bit unsigned integers.</p>
     */
    UINT1(0x0),

    /**
     * <p>2-bit unsigned integers.</p>
     */
    UINT2(0x1),

    /**
     * <p>4-bit unsigned integers.</p>
     */
    UINT4(0x2),

    /**
     * <p>8-bit unsigned integers.</p>
     */
    UINT8(0x3),

    /**
     * <p>8-bit signed integers.</p>
     */
    INT8(0x4),

    /**
     * <p>16-bit unsigned integers.</p>
     */
    UINT16(0x5),

    /**
     * <p>16-bit signed integers.</p>
     */
    INT16(0x6),

    /**
     * <p>32-bit unsigned integers.</p>
     */
    UINT32(0x7),

    /**
     * <p>32-bit signed integers.</p>
     */
    INT32(0x8),

    /**
     * <p>32-bit floating point decimal numbers.</p>
     */
    FLOAT32(0x9),

    /**
     * <p>64-bit floating point decimal numbers.</p>
     */
    FLOAT64(0xA);

    /**
     * Codes follow declaration order from UINT1 at 0 to FLOAT64 at 0xA (10), with UNKNOWN at -1.
     * The code is not a bit width, so UINT8 is 3, not 8.
     */
    private final int mValue;

    CorePixelType(int mValue){ this.mValue = mValue;}

    public static CorePixelType fromValue(int value) {
        CorePixelType match = null;
        for (CorePixelType enumValue: CorePixelType.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Codes below -1 or above 10 throw. For example, fromValue(8) is INT32 and fromValue(11)
        // fails.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CorePixelType.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
