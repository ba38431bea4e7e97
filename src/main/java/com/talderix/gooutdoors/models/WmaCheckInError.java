/*
 * Maps the server's check-in error codes "WMA-1" to "WMA-9" onto constants through Gson, with NONE
 * for the no-error case and an entry list built once in declaration order.
 */
package com.talderix.gooutdoors.models;

import com.google.gson.annotations.SerializedName;

/**
 * Possible error states when a user tries to check into a WMA.
 */
public enum WmaCheckInError {
    @SerializedName("WMA-1")
    EventFull,
    @SerializedName("WMA-2")
    SignInRecordNotFound,
    @SerializedName("WMA-3")
    UserAlreadySignedOut,
    @SerializedName("WMA-4")
    ErrorGatheringWMASignInID,
    @SerializedName("WMA-5")
    MaxCheckInsReached,
    @SerializedName("WMA-6")
    DailyParticipationLimitReached,
    @SerializedName("WMA-7")
    GroupCheckInRestricted,
    @SerializedName("WMA-8")
    MaxGroupSizeExceeded,
    @SerializedName("WMA-9")
    MinGroupSizeNotReached,
    /**
     * NONE has no serialized name, so Gson matches it only by the text NONE, and an unknown code
     * is read as null rather than NONE.
     */
    NONE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
