package com.talderix.gooutdoors.models

/**
 * Reference to the [HardCardLicense.endDate] property.
 */
public val EndDateProperty = HardCardLicense::endDate
