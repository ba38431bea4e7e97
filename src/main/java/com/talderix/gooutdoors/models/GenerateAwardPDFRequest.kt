/*
 * Gson reads and writes these three IDs under the capitalized JSON keys; the customer ID is a
 * string.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

data class GenerateAwardPDFRequest(
    @SerializedName("QuotaHuntAppID")
    val quotaHuntAppID: Int,

    @SerializedName("OrderId")
    val orderId: Int,

    @SerializedName("CustomerId")
    val customerId: String
)
