package com.talderix.gooutdoors.models;

/**
 * Possible error states when a user tries to check into a WMA.
 */
public enum WmaCheckInError {
    /**
     * The constants carry codes WMA-1 through WMA-9 in declaration order.
     */
    @B6.c_2("WMA-1")
    EventFull,
    @B6.c_2("WMA-2")
    SignInRecordNotFound,
    @B6.c_2("WMA-3")
    UserAlreadySignedOut,
    @B6.c_2("WMA-4")
    ErrorGatheringWMASignInID,
    @B6.c_2("WMA-5")
    MaxCheckInsReached,
    @B6.c_2("WMA-6")
    DailyParticipationLimitReached,
    @B6.c_2("WMA-7")
    GroupCheckInRestricted,
    @B6.c_2("WMA-8")
    MaxGroupSizeExceeded,
    @B6.c_2("WMA-9")
    MinGroupSizeNotReached,
    NONE;

    private static final B7.a_2 $ENTRIES = P2.h_2.k(values());

    public static B7.a_2 getEntries() {
        return $ENTRIES;
    }
}
