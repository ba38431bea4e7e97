package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GetUpdatesListResponse(
    // Form IDs to last updated dates
    @SerializedName("formLastUpdated")
    val formLastUpdated: Map<Int, Date>,

    // Customer IDs and SyncCategories to last updated dates
    @SerializedName("customerLastUpdated")
    val customerLastUpdated: Map<Int, Map<SyncCategory, Date>>,

    @SerializedName("HarvestLimitsLastUpdated")
    val harvestLimitsLastUpdated: Date,
)
