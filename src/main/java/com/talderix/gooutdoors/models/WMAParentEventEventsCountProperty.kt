/*
 * Exposes a mutable property reference to WMAParentEvent's non-null Int eventsCount.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val WMAParentEventEventsCountProperty: KMutableProperty1<WMAParentEvent, Int> =
    WMAParentEvent::eventsCount
