/*
 * Exposes FormQuestion.order as a mutable property reference: get and set cast the untyped
 * receiver, and set accepts null because it casts to Long?.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionOrderProperty : MutablePropertyReference1Impl(
    FormQuestion::class.java, "order", "getOrder()Ljava/lang/Long;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).order
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).order = value as Long?
    }
}
