/*
 * Serializable request carrying a WMA event id, a maximum number of days ahead and a LocalTime
 * check-in threshold, each mapped to a Gson key; the overridden toString replaces the data class's
 * generated one and lists all three fields.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.time.LocalTime

data class WmaEventParticipantLimitRequest(
    @SerializedName("WMAEventID"        ) val  wmaEventId           : Int,
    @SerializedName("MaxDaysInFuture"   ) val  maxDaysInFuture      : Int,
    @SerializedName("TimeThreshHoldCheckIn") val timeThreshHoldCheckIn: LocalTime
): Serializable {


    override fun toString(): String {
        return "GetParticipantLimitForWMAEventRequest(wmaEventId=$wmaEventId, maxDaysInFuture=$maxDaysInFuture, timeThreshHoldCheckIn=$timeThreshHoldCheckIn)"
    }
}
