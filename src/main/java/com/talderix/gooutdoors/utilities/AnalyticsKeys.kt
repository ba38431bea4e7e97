package com.talderix.gooutdoors.utilities

/**
 * Names used when logging analytics events.
 */
object AnalyticsKeys {
    const val TAG = "Analytics"
}
