package com.sytenix.internal.jni;

/**
 * Specifies the synchronization mode of each utility network feature service layer.
 */
public enum CoreUtilityNetworkSyncMode {

    /**
     * The synchronization mode will not be explicitly set or changed. The
     * default synchronization mode of the layer will be used.
     */
    NONE(0),

    /**
     * Synchronize only system tables.
     */
    SYNCSYSTEMTABLES(1),

    /**
     * Synchronize both system and topology tables.
     */
    SYNCSYSTEMANDTOPOLOGYTABLES(2);

    /**
     * The number stored here, not the ordinal, is what getValue() returns and fromValue() matches.
     * The numbers happen to equal the ordinals (NONE is 0), but only the stored number stays fixed
     * if constants are reordered.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityNetworkSyncMode enum.
     * @param value the enum's integer value
     */
    CoreUtilityNetworkSyncMode(int value) {
        mValue = value;
    }

    /**
     * Returns the integer value of the enum.
     * @return the integer value of the enum
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Returns the CoreUtilityNetworkSyncMode enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityNetworkSyncMode enum
     */
    public static CoreUtilityNetworkSyncMode fromValue(final int value) {
        CoreUtilityNetworkSyncMode e = null;
        for (CoreUtilityNetworkSyncMode p : CoreUtilityNetworkSyncMode.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Unknown numbers throw instead of returning null, so callers need no null check. For
            // example, fromValue(3) fails.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSyncMode.values()");
        }
    }
}
