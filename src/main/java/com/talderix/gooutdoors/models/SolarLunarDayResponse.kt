/*
 * Carries one day's sun and moon times and moon phase, read from JSON by Gson and writable through
 * Java serialization.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so JSON that
 * omits a key leaves that field at its default.
 */
data class SolarLunarDayResponse(
    @SerializedName("sunrise")
    val sunrise: String = "",

    @SerializedName("sunset")
    val sunset: String = "",

    @SerializedName("moonrise")
    val moonRise: String = "",

    @SerializedName("moonset")
    val moonSet: String = "",

    @SerializedName("moonPhase")
    val moonPhase: String = "",

    @SerializedName("date")
    val date: String = "",

    @SerializedName("moonPhasePercentage")
    val moonPhasePercentage: Double = 0.0,

    @SerializedName("minor1period")
    val minor1period: String = "",

    @SerializedName("minor2period")
    val minor2period: String = "",

    @SerializedName("major1period")
    val major1period: String = "",

    @SerializedName("major2period")
    val major2period: String = "",

    ) : Serializable
