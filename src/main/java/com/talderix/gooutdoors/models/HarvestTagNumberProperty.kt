/*
 * Singleton KMutableProperty1 forwarding every call to HarvestTag::tagNumber, a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object HarvestTagNumberProperty : KMutableProperty1<HarvestTag, String?> by (HarvestTag::tagNumber)
