package com.talderix.gooutdoors.models

/**
 * Priority of an app update, in rising order: the update check compares levels by this order.
 */
enum class PriorityLevel {
    Low,
    LowMedium,
    Medium,
    MediumHigh,
}
