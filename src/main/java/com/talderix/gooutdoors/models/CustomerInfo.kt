/*
 * Holds customer fields that Gson maps from JSON keys with the same names as the properties, and
 * Serializable lets instances go through Java serialization.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerInfo(
    @SerializedName("customerId") val customerId: Int,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("isIndividual") val isIndividual: Boolean,
    @SerializedName("fullSSNNeeded") val fullSSNNeeded: Boolean,
) : Serializable
