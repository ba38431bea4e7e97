/*
 * Request body carrying a customer id string, where stackLicenses defaults to false but may also
 * be null.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCustomerLicenseRequest(
    @SerializedName("customerId") val customerId: String,
    @SerializedName("stackLicenses") val stackLicenses: Boolean? = false,
) : Serializable
