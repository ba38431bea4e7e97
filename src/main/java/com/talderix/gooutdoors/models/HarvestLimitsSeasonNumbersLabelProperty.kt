/*
 * Singleton KMutableProperty1 forwarding every call to HarvestLimits::seasonNumbersLabel, a
 * nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object HarvestLimitsSeasonNumbersLabelProperty : KMutableProperty1<HarvestLimits, String?> by (HarvestLimits::seasonNumbersLabel)
