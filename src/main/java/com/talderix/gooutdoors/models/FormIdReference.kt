/*
 * Property reference to Parameters.formID; set casts the value to Int?, so null is stored while a
 * non-Int value throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FormIdReference : MutablePropertyReference1Impl(
    Parameters::class,
    "formID",
    "getFormID()Ljava/lang/Integer;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Parameters).formID

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Parameters).formID = value as Int?
    }
}
