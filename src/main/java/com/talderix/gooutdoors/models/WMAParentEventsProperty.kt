package com.talderix.gooutdoors.models

/**
 * Reference to the [WMAParentEvent.events] property.
 */
public val WMAParentEventsProperty = WMAParentEvent::events
