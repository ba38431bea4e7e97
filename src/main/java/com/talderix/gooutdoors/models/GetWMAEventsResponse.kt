/*
 * Gson response model: a count and the events read from the JSON key "WMAEvents".
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

data class GetWMAEventsResponse(val count: Int,
                       @SerializedName("WMAEvents")val events: List<WMAParentEvent>)
