/*
 * Exposes WMAEvent.parentLocationId, a primitive int, as a mutable property reference with untyped
 * arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object WMAEventParentLocationIdProperty : MutablePropertyReference1Impl(
    WMAEvent::class,
    "parentLocationId",
    "getParentLocationId()I",
) {
    public override fun get(receiver: Any?): Any? = (receiver as WMAEvent).parentLocationId

    /**
     * The value must be a non-null Int; null or any other type fails the cast and throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as WMAEvent).parentLocationId = `value` as Int
    }
}
