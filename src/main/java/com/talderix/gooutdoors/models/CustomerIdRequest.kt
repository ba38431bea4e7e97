package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The body of the calls that take one customer: its encrypted customer id, sent as sCustomerId.
 */
class CustomerIdRequest(sCustomerId: String) : Serializable {

    @SerializedName("sCustomerId")
    val customerId: String = sCustomerId
}
