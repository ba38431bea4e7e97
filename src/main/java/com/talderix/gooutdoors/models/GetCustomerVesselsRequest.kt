/*
 * Holds a nullable customer id and an expired-days count that defaults to 0.
 */
package com.talderix.gooutdoors.models

data class GetCustomerVesselsRequest(
    val customerId: String?,
    val includeExpiredDaysLast: Int = 0,
)
