/*
 * Tells whether a tag identifier is a tag number or a business pin, with an entry list built once
 * in declaration order.
 */
package com.talderix.gooutdoors.models;

public enum TagIdentifierType {
    TagNumber,
    /**
     * A Business Pin Number
     */
    BusinessPin;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
