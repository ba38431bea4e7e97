/*
 * Provides get and set for FormQuestionValue.value through a single shared reference object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes FormQuestionValue.value directly
class `FormQuestionValueAccessor` constructor(): MutablePropertyReference1Impl(FormQuestionValue::class, "value", "getValue()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as FormQuestionValue).value

    /**
     * A receiver of another type fails the first cast with a ClassCastException before any write
     * happens.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestionValue).value = value as String
    }

    companion object { @JvmField val INSTANCE = `FormQuestionValueAccessor`() }
}
