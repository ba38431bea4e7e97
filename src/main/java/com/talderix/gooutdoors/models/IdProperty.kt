package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object IdProperty : MutablePropertyReference1Impl(
    Vessel::class, "id", "getId()I"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as Vessel).id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Vessel).id = value as kotlin.Int
    }
}
