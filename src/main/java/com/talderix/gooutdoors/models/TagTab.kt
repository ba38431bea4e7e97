package com.talderix.gooutdoors.models

/**
 * Tabs of the harvest tag list.
 */
enum class TagTab {
    All,
    Available,
    Notched,
    History,
}
