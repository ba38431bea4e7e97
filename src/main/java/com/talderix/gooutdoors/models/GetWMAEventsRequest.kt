/*
 * Request body carrying an optional initialParentId, which defaults to null when not given.
 */
package com.talderix.gooutdoors.models

data class GetWMAEventsRequest(
    val initialParentId : Int? = null,
)
