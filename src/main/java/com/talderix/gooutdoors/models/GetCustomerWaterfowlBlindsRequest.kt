/*
 * Request body that carries one customer ID, serialized by Gson under the key customerId and also
 * Java Serializable.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCustomerWaterfowlBlindsRequest(

    @SerializedName("customerId")
    val customerId: String

) : Serializable {

    /**
     * Produces the same text as the data class default for this single field.
     */
    override fun toString(): String {
        return "GetCustomerWaterfowlBlindsRequest(customerId=$customerId)"
    }
}
