/*
 * Encodes whether directions are supported as the integer codes -1, 0 and 1, with lookup in both
 * directions.
 */
package com.sytenix.internal.jni;

/**
 * <p>Enum for network directions support values.</p>
 */

public enum CoreNetworkDirectionsSupport {
    
    /**
     * <p>Unknown.</p>
     */
    UNKNOWN(-1),

    /**
     * <p>Directions are not supported.</p>
     */
    UNSUPPORTED(0x0),

    /**
     * <p>Directions are supported.</p>
     */
    SUPPORTED(0x1);

    private final int mValue;

    CoreNetworkDirectionsSupport(int mValue){ this.mValue = mValue;}

    /**
     * A code of -1 returns UNKNOWN and 0 returns UNSUPPORTED. Any other code, such as 2, throws
     * UnsupportedOperationException instead of mapping to UNKNOWN.
     */
    public static CoreNetworkDirectionsSupport fromValue(int value) {
        CoreNetworkDirectionsSupport match = null;
        for (CoreNetworkDirectionsSupport enumValue: CoreNetworkDirectionsSupport.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNetworkDirectionsSupport.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
