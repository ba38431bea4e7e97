/*
 * Lists the three states a license can be in, with an entry list built once at class load in
 * declaration order.
 */
package com.talderix.gooutdoors.models;

public enum LicenseStatus {
    ACTIVE,
    /**
     * Not in season
     */
    OUT_OF_SEASON,
    /**
     * Have reached limit
     */
    LIMIT_REACHED;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
