/*
 * Exposes a mutable property reference to HarvestTag's Boolean isInvalidated flag.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val HarvestTagInvalidatedProperty: KMutableProperty1<HarvestTag, Boolean> = HarvestTag::isInvalidated
