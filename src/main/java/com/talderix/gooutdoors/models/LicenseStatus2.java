package com.talderix.gooutdoors.models;

public enum LicenseStatus2 {
    ACTIVE,
    /**
     * Not in season
     */
    OUT_OF_SEASON,
    /**
     * Have reached limit
     */
    LIMIT_REACHED;

    /**
     * Built once from values(); getEntries returns the same object on each call.
     */
    private static final B7.a_2 $ENTRIES = P2.h_2.k(values());

    public static B7.a_2 getEntries() {
        return $ENTRIES;
    }
}
