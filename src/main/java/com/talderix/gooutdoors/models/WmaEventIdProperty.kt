/*
 * Mutable property reference to SaveWMAEventRequest's wmaEventId, used with a request instance.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val WmaEventIdProperty: KMutableProperty1<SaveWMAEventRequest, *> = SaveWMAEventRequest::wmaEventId
