/*
 * Mutable property reference for WMAEvent.locationName, where get and set cast the receiver to
 * WMAEvent and set casts the value to a non-null String.
 */
package com.talderix.gooutdoors.models

object WmaEventLocationNameAccessor : kotlin.jvm.internal.MutablePropertyReference1Impl(WMAEvent::class.java, "locationName", "getLocationName()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as WMAEvent).locationName
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEvent).locationName = value as String
    }
}
