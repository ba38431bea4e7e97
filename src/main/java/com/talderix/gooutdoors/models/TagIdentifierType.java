package com.talderix.gooutdoors.models;

public enum TagIdentifierType {
    TagNumber,
    /**
     * A Business Pin Number
     */
    BusinessPin;

    /**
     * Built once from values(); getEntries returns this same object on every call.
     */
    private static final B7.a_2 $ENTRIES = P2.h_2.k(values());

    public static B7.a_2 getEntries() {
        return $ENTRIES;
    }
}
