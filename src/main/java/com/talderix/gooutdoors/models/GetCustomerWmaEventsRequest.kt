/*
 * Carries a customer ID and a count of past checked-in days to include, which defaults to 0.
 */
package com.talderix.gooutdoors.models

data class GetCustomerWmaEventsRequest(
    val customerId: String,
    val includedCheckedInDaysPast: Int = 0
){
    /**
     * The printed name spells WMA in capitals, unlike the class name.
     */
    override fun toString(): String {
        return "GetCustomerWMAEventsRequest(customerId=$customerId, includedCheckedInDaysPast=$includedCheckedInDaysPast)"
    }
}
