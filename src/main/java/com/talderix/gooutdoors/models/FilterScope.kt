package com.talderix.gooutdoors.models

/**
 * Which years a filter preselects.
 */
enum class FilterScope {
    ALL,
    CURRENT,
    NONE,
}
