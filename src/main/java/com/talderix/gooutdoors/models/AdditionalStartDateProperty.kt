package com.talderix.gooutdoors.models

/**
 * Reference to the [License.additionalStartDate] property.
 */
public val AdditionalStartDateProperty = License::additionalStartDate
