package com.sytenix.internal.jni;


/**
 * Defines how updates for feature services are handled for a generated offline map.
 */
public enum CoreGenerateOfflineMapUpdateMode {

    /**
     * Edits are synchronized with the feature services.
     */
    SYNCWITHFEATURESERVICES(0), 

    /**
     * The exported features will not be updated.
     */
    NOUPDATES(1);

    /**
     * SYNCWITHFEATURESERVICES holds code 0, so a zero code selects syncing. NOUPDATES must be sent
     * as 1.
     */
    private final int mValue;

    // Ctor
    private CoreGenerateOfflineMapUpdateMode(int value) {
        mValue = value;
    }

    public static CoreGenerateOfflineMapUpdateMode fromValue(int value) {
        CoreGenerateOfflineMapUpdateMode result = null;

        CoreGenerateOfflineMapUpdateMode[] entries = CoreGenerateOfflineMapUpdateMode.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Unmatched codes throw, and the lookup never falls back to NOUPDATES.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateOfflineMapUpdateMode.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
