package com.talderix.gooutdoors.models

/**
 * The harvest tag lists a filter or sort applies to; stored by name.
 */
enum class TagFilter {
    All,
    Available,
    Notched,
    History,
    HARVEST_LIMIT;

    /** The name the filter sheet shows for this list. */
    val title: String
        get() = if (this == HARVEST_LIMIT) "Harvest Limit" else name
}
