/*
 * Reads and writes the FormQuestion.denyTimeInFuture flag as an untyped property reference; the
 * descriptor ends in Z, the JVM code for a boolean return.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes FormQuestion.denyTimeInFuture directly
class `FormQuestionDenyTimeInFutureAccessor` constructor(): MutablePropertyReference1Impl(FormQuestion::class, "denyTimeInFuture", "getDenyTimeInFuture()Z") {
    /**
     * The Boolean is returned boxed, since get must return Any?.
     */
    override fun get(receiver: Any?): Any? = (receiver as FormQuestion).denyTimeInFuture

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).denyTimeInFuture = value as Boolean
    }

    companion object { @JvmField val INSTANCE = `FormQuestionDenyTimeInFutureAccessor`() }
}
