/*
 * Request payload carrying only a customer id, held as a string.
 */
package com.talderix.gooutdoors.models

data class GetCustomerAwardPermitRequest(
    val customerId: String
)
