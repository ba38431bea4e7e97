/*
 * Gives WMAParentEvent.locationName as a mutable property reference that reads and writes the
 * field through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WMAParentEventLocationNameProperty : MutablePropertyReference1Impl(WMAParentEvent::class, "locationName", "getLocationName()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String? {
        return (receiver as WMAParentEvent).locationName
    }

    /**
     * A receiver of another type, or a null value, makes set throw on the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAParentEvent).locationName = value as String
    }
}
