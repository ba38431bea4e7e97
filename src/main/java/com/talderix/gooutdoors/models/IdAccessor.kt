/*
 * Mutable property reference to the Int field WMAEvent.id.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object IdAccessor: MutablePropertyReference1Impl(WMAEvent::class, "id", "getId()I") {
    override fun get(receiver: Any?): Any? = (receiver as WMAEvent).id

    /**
     * Any Number is accepted and narrowed by toInt, so 3.9 becomes 3; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEvent).id = (value as Number).toInt()
    }
}
