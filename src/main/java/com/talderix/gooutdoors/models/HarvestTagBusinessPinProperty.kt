/*
 * Exposes a mutable property reference to HarvestTagBusinessPin's nullable Int businessPin.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val HarvestTagBusinessPinProperty: KMutableProperty1<HarvestTagBusinessPin, Int?> = HarvestTagBusinessPin::businessPin
