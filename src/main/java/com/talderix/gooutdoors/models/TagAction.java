/*
 * Names the actions offered for a tag, NotImplemented first, with an entry list built once in
 * declaration order.
 */
package com.talderix.gooutdoors.models;

public enum TagAction {
    NotImplemented, Delete, ChangeName, QRCode, MakePrimary, DefaultHardCard, SetUpBiometric;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
