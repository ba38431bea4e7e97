/*
 * Gson request body holding form ids and customer strings, serialized under the keys "FormIds" and
 * "Customers".
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

data class GetUpdatesListRequest(
    @field:SerializedName("FormIds") val formIds: List<Int>,
    @field:SerializedName("Customers") val customers: List<String>
)
