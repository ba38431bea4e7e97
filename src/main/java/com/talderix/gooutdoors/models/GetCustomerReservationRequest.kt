/*
 * Gson-serializable request carrying a customer ID and a day-use flag that defaults to false.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCustomerReservationRequest(@SerializedName("CustomerID") val customerID: String,
                                         @SerializedName("DayUseReservations") val dayUseReservations: Boolean = false): Serializable
