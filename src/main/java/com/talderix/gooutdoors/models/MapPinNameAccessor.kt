/*
 * A mutable property reference for MapPin.name, and both accessors cast the untyped receiver to
 * MapPin.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MapPinNameAccessor : MutablePropertyReference1Impl(
    MapPin::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MapPin).name
    }


    /**
     * A null name fails the !! check.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MapPin).name = (value as String?)!!
    }
}
