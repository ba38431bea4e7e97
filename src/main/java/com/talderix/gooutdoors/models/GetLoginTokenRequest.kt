/*
 * Immutable request body holding a customer id, device id and requesting URL; Gson writes each
 * field under the capitalized SerializedName key shown.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetLoginTokenRequest(@SerializedName("CustomerId") val customerId: Int,
                                @SerializedName("DeviceId") val deviceId: String,
                                @SerializedName("RequestingUrl") val requestingUrl: String): Serializable
