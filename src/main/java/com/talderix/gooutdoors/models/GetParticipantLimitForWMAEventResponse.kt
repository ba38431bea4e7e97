/*
 * Gson-mapped response pairing the eventHasSeatsToCheckInto flag with a list read from the
 * capitalized DatesAvailable JSON key.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

data class GetParticipantLimitForWMAEventResponse (

    @SerializedName("eventHasSeatsToCheckInto")
    val eventHasSeatsToCheckInto: Boolean,

    @SerializedName("DatesAvailable")
    val datesAvailable: List<DateParticipantLimit>

)
