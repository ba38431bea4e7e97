/*
 * Exposes HarvestTag.id as a mutable property reference: set takes any Number and narrows it with
 * toInt, so a Double of 7.9 stores 7.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestTagIdProperty : MutablePropertyReference1Impl(
    HarvestTag::class.java, "id", "getId()Ljava/lang/Integer;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestTag).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).id = (value as Number).toInt()
    }
}
