package com.talderix.gooutdoors.models

/**
 * Both lists are non-nullable, so an empty list, not null, stands for no entries.
 */
data class GetUpdatesListRequest(
    @field:B6.c_2("FormIds") val formIds: List<Int>,
    @field:B6.c_2("Customers") val customers: List<String>
)
