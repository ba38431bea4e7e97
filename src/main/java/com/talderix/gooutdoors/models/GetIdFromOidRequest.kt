/*
 * Carries a single order id, which Gson writes under the JSON key orderId.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetIdFromOidRequest(
    @SerializedName("orderId")
    val orderId: Int
) : Serializable
