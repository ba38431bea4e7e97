package com.talderix.gooutdoors.models

/**
 * Activity types a game check can be filtered by; compared by name.
 */
enum class ActivityType {
    ALL,
    LIVESTOCK,
    WILDLIFE,
    WILD_BIRD,
}
