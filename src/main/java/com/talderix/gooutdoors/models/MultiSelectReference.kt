/*
 * Property reference to FormQuestion.isMultiSelect, whose JVM getter keeps the "is" name; set
 * requires a non-null Boolean.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MultiSelectReference : MutablePropertyReference1Impl(
    FormQuestion::class,
    "isMultiSelect",
    "isMultiSelect()Z"
) {
    override fun get(receiver: Any?): Any? = (receiver as FormQuestion).isMultiSelect

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).isMultiSelect = value as Boolean
    }
}
