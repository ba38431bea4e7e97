package com.talderix.gooutdoors.models

/**
 * How many past years of records the app keeps with the user.
 */
enum class YearsWithUserSetting {
    ALL_PREVIOUS_YEARS,
}
