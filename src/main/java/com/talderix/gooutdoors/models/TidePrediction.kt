package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys "t", "v" and "type" map here; every field is a string.
 */
data class TidePrediction(

    @SerializedName("t")
    val dateTime: String,

    @SerializedName("v")
    val vector: String,

    @SerializedName("type")
    val type: String

) : Serializable
