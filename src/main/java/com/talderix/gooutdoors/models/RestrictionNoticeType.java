package com.talderix.gooutdoors.models;

/**
 * Restriction / notice type attributes
 */
public enum RestrictionNoticeType {
    @B6.c_2("1")
    SEASON_RESTRICTION,
    @B6.c_2("2")
    SEASON_NOTICE,
    @B6.c_2("3")
    DAILY_RESTRICTION,
    @B6.c_2("4")
    DAILY_NOTICE;

    private static final B7.a_2 $ENTRIES = P2.h_2.k(values());

    public static B7.a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * True only for SEASON_RESTRICTION and DAILY_RESTRICTION. A new restriction constant must be
     * added here too.
     */
    public final boolean isRestrictionType() {
        return this == SEASON_RESTRICTION || this == DAILY_RESTRICTION;
    }
}
