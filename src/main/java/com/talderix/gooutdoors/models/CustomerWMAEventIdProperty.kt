package com.talderix.gooutdoors.models

/**
 * Reference to the [CustomerWMAEvent.id] property.
 */
public val CustomerWMAEventIdProperty = CustomerWMAEvent::id
