package com.talderix.gooutdoors.models;

public enum TagAction {
    /**
     * NotImplemented is declared first, which gives it ordinal 0.
     */
    NotImplemented, Delete, ChangeName, QRCode, MakePrimary, DefaultHardCard, SetUpBiometric;

    private static final B7.a_2 $ENTRIES = P2.h_2.k(values());

    public static B7.a_2 getEntries() {
        return $ENTRIES;
    }
}
