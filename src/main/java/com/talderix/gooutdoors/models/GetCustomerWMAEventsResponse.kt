/*
 * Holds a decoded events response, where Gson reads the event list from the CustomerWMAEvents
 * field.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

data class GetCustomerWMAEventsResponse (
    @SerializedName("CustomerWMAEvents")
    val events: List<CustomerWMAEvent>,
    val eventCheckInsAvailable: Int = 0
)
