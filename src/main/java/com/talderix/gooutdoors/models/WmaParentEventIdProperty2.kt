/*
 * Holds a mutable reflective reference to WMAParentEvent's id property for any instance.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val WmaParentEventIdProperty2: KMutableProperty1<WMAParentEvent, *> = WMAParentEvent::id
