package com.talderix.gooutdoors.models

/**
 * Reference to the [FormInformation.hasFilteringByWMALandType] property.
 */
public val HasFilteringByWMALandTypeProperty = FormInformation::hasFilteringByWMALandType
