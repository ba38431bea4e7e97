/*
 * Holds the result of a customer license lookup, filled by Gson by matching each JSON key to a
 * property. errorCode and errorMessage are the only fields that may be null.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * HasHardCard and HardCardTypeID are capitalized JSON keys. The annotations, not the property
 * names, decide the mapping.
 */
data class GetCustomerLicenseResponse(@SerializedName("customerId") var customerId: Int,
                                      @SerializedName("address") var address: String,
                                      @SerializedName("licenses") var licenses: List<License>,
                                      @SerializedName("HasHardCard") var hasHardCard: Boolean,
                                      @SerializedName("HardCardTypeID") var hardCardTypeId: Int,
                                      @SerializedName("errorCode") var errorCode: String?,
                                      @SerializedName("errorMessage") var errorMessage: String?) : Serializable
