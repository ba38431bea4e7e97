package com.talderix.gooutdoors.models

import B6.c_2
import java.io.Serializable

/**
 * The Customer Reservation Response holds includes a list of all the customer's reservations, as well
 * as the metadata that is returned, such as the errorCode and errorMessage.
 */
data class GetCustomerReservationResponse constructor(
    @field:c_2("CustomerReservations")
    val customerReservations: List<ReservationModal>,
    @field:c_2("errorCode")
    val errorCode: Int?,
    @field:c_2("errorMessage")
    val errorMessage: String?
) : Serializable
