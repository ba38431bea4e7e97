/*
 * Mutable property reference for FormType.allowExempt. get returns the Boolean directly, and set
 * requires a non-null Boolean, since null or any other value fails the cast.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormTypeAllowExemptProperty : MutablePropertyReference1Impl(
    FormType::class,
    "allowExempt",
    "getAllowExempt()Z"
) {
    override fun get(receiver: Any?): Boolean {
        return (receiver as FormType).allowExempt
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormType).allowExempt = value as Boolean
    }
}
