package com.talderix.gooutdoors.models

/**
 * eventCheckInsAvailable is 0 when not passed, but events must always be supplied.
 */
data class GetCustomerWMAEventsResponse (
    val events: List<CustomerWMAEvent>,
    val eventCheckInsAvailable: Int = 0
)
