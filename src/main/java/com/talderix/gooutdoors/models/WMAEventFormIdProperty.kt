package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Reads and writes delegate to WMAEvent::eventFormId; null is allowed.
 */
public object WMAEventFormIdProperty : KMutableProperty1<WMAEvent, Int?> by (WMAEvent::eventFormId)
