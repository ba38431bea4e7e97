/*
 * Exposes StackTag.showTotalNumber as a mutable boolean property reference through one shared
 * INSTANCE, with the getter descriptor ending in Z for a primitive boolean.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class StackTagShowTotalNumberProperty : MutablePropertyReference1Impl(
    StackTag::class.java,
    "showTotalNumber",
    "getShowTotalNumber()Z",
    0
) {

    companion object {
        @JvmField
        val INSTANCE = StackTagShowTotalNumberProperty()
    }

    override fun get(receiver: Any?): Any? = (receiver as StackTag).showTotalNumber

    /**
     * The value is unboxed to Boolean, so null or a non-Boolean throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StackTag).showTotalNumber = value as Boolean
    }
}
