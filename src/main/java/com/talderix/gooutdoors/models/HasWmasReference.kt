/*
 * Property reference to FormInformation.hasWmas, a primitive boolean getter; set casts to non-null
 * Boolean, so null throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HasWmasReference : MutablePropertyReference1Impl(
    FormInformation::class,
    "hasWmas",
    "getHasWmas()Z"
) {
    override fun get(receiver: Any?): Any? = (receiver as FormInformation).hasWmas

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormInformation).hasWmas = value as Boolean
    }
}
