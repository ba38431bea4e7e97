/*
 * Mutable property reference to HarvestLimitRules' limitTypeID, read or written per instance.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val LimitTypeIdProperty: KMutableProperty1<HarvestLimitRules, *> = HarvestLimitRules::limitTypeID
