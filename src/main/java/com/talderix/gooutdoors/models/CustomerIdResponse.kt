package com.talderix.gooutdoors.models

import java.io.Serializable

/**
 * The answer to a customer lookup: the customer found, or every match when the request asked for
 * the full list; fullSSNRequired asks the user for the full SSN instead.
 */
data class CustomerIdResponse(
    val customerId: Int? = null,
    val customer: Customer? = null,
    val customers: List<CustomerInfo>? = null,
    val fullSSNRequired: Boolean? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
) : Serializable
