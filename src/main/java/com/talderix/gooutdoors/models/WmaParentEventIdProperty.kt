/*
 * Property reference for WMAParentEvent.id; the getter descriptor returns a boxed Integer.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WmaParentEventIdProperty : MutablePropertyReference1Impl(
    WMAParentEvent::class,
    "id",
    "getId()Ljava/lang/Integer;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WMAParentEvent).id
    }

    /**
     * Any Number is narrowed with toInt, so 7L stores 7; null fails the cast to Number.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAParentEvent).id = (value as Number).toInt()
    }
}
