package com.talderix.gooutdoors.models

/**
 * Direction of a sort; persisted by name.
 */
enum class SortDirection {
    ASC,
    DESC,
}
