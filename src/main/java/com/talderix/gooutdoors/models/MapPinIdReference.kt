/*
 * Binds MapPin.id, a String identifier, so callers can get or reassign it on any MapPin passed as
 * Any.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object MapPinIdReference : MutablePropertyReference1Impl(MapPin::class, "id", "getId()Ljava/lang/String;") {
    override operator fun get(receiver: Any?): Any? = (receiver as MapPin).id
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as MapPin).id = value as String
    }
}
