/*
 * Singleton KMutableProperty1 forwarding every call to the Boolean
 * HarvestLimits::enlargeViewDisplay.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object HarvestLimitsEnlargeViewDisplayProperty : KMutableProperty1<HarvestLimits, Boolean> by (HarvestLimits::enlargeViewDisplay)
