/*
 * Holds the hunt applications that Gson reads from the JSON "HuntApps" array, and renders them as
 * readable text.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

data class CustomerAwardPermitResponse(
    @SerializedName("HuntApps") val applications: List<HuntApplication>
) {
    override fun toString(): String {
        return "GetCustomerAwardPermitResponse(applications=$applications)"
    }
}
