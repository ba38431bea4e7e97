/*
 * Singleton KMutableProperty1 forwarding every call to the Boolean HarvestTag::isExpired.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object HarvestTagExpiredProperty : KMutableProperty1<HarvestTag, Boolean> by (HarvestTag::isExpired)
