/*
 * Exposes the nullable minimumDaysInFuture of a FormQuestion as an untyped mutable property
 * reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionMinimumDaysInFutureRef: MutablePropertyReference1Impl(FormQuestion::class, "minimumDaysInFuture", "getMinimumDaysInFuture()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).minimumDaysInFuture
    }

    /**
     * Null clears the value; a Long is not converted and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).minimumDaysInFuture = (value as Int?)
    }
}
