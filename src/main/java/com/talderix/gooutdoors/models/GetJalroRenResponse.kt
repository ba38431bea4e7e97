/*
 * Holds harvest records parsed from JSON, with a transient customer id that serialization skips.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetJalroRenResponse(
    @SerializedName("HarvestRecords")
    val harvestRecords: List<HarvestRecord>?,
    @Transient
    var customerId: Int
) : Serializable
