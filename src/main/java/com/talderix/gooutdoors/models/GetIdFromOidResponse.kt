/*
 * A Serializable holder for the CustomerID value, which Gson maps into cid.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetIdFromOidResponse(
    @SerializedName("CustomerID") val cid: Int,
) : Serializable
