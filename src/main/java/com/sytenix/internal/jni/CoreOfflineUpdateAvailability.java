package com.sytenix.internal.jni;

/**
 * <p>The status of the server map updates.</p>
 */

public enum CoreOfflineUpdateAvailability {
    
    /**
     * <p>Updates are in an indeterminate state.</p>
     */
    INDETERMINATE(-1),

    /**
     * <p>Server update is available.</p>
     */
    AVAILABLE(0x0),

    /**
     * <p>No server update is available.</p>
     */
    NONE(0x1);

    /**
     * AVAILABLE is 0 and NONE is 1, so a zero code means an update is available. INDETERMINATE is
     * -1.
     */
    private final int mValue;

    CoreOfflineUpdateAvailability(int mValue){ this.mValue = mValue;}

    public static CoreOfflineUpdateAvailability fromValue(int value) {
        CoreOfflineUpdateAvailability match = null;
        for (CoreOfflineUpdateAvailability enumValue: CoreOfflineUpdateAvailability.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Codes outside -1 to 1 throw.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineUpdateAvailability.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
