package com.talderix.gooutdoors.models

import java.io.Serializable
import java.time.LocalTime

data class WmaEventParticipantLimitRequest(
    @B6.c_2("WMAEventID"        ) val  wmaEventId           : Int,
    @B6.c_2("MaxDaysInFuture"   ) val  maxDaysInFuture      : Int,
    @B6.c_2("TimeThreshHoldCheckIn") val timeThreshHoldCheckIn: LocalTime
): Serializable {


    /**
     * Replaces the generated data-class toString; the printed label is not this class's own name.
     */
    override fun toString(): String {
        return "GetParticipantLimitForWMAEventRequest(wmaEventId=$wmaEventId, maxDaysInFuture=$maxDaysInFuture, timeThreshHoldCheckIn=$timeThreshHoldCheckIn)"
    }
}
