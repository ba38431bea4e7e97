/*
 * Provides writable reflective access to WMAEvent's preEventFormId on any WMAEvent.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val PreEventFormIdProperty: KMutableProperty1<WMAEvent, *> = WMAEvent::preEventFormId
