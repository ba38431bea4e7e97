/*
 * Wraps a Gson-parsed map of day entries keyed by strings.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SolarLunarResponse(
    @SerializedName("output")
    val output: Map<String, SolarLunarDayResponse>
) : Serializable {

    val firstDay: SolarLunarDayResponse
        get() = output.getOrDefault("0", SolarLunarDayResponse())

    val list: List<SolarLunarDayResponse>
        get() = output.values.toList()
}
