/*
 * Gson-serialized request pairing a customer id with a device id under capitalized keys.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBiometricTokenRequest(
    @SerializedName("CustomerId")
    val customerId: Int,

    @SerializedName("DeviceId")
    val deviceId: String
) : Serializable
