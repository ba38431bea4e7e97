package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Customer Reservation Response holds includes a list of all the customer's reservations, as well
 * as the metadata that is returned, such as the errorCode and errorMessage.
 */
data class GetCustomerReservationResponse constructor(
    @field:SerializedName("CustomerReservations")
    val customerReservations: List<ReservationModal>,
    @field:SerializedName("errorCode")
    val errorCode: Int?,
    @field:SerializedName("errorMessage")
    val errorMessage: String?
) : Serializable
