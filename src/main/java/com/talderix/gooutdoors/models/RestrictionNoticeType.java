/*
 * Names the four kinds of restriction or notice, read from JSON codes "1" to "4" by Gson. The
 * entry list is built once in declaration order.
 */
package com.talderix.gooutdoors.models;

import com.google.gson.annotations.SerializedName;

/**
 * Restriction / notice type attributes
 */
public enum RestrictionNoticeType {
    @SerializedName("1")
    SEASON_RESTRICTION,
    @SerializedName("2")
    SEASON_NOTICE,
    @SerializedName("3")
    DAILY_RESTRICTION,
    @SerializedName("4")
    DAILY_NOTICE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * True only for the two restriction kinds, so a JSON value "4" gives DAILY_NOTICE and yields
     * false, while "3" gives DAILY_RESTRICTION and yields true.
     */
    public final boolean isRestrictionType() {
        return this == SEASON_RESTRICTION || this == DAILY_RESTRICTION;
    }
}
