/*
 * Mutable property reference for FormQuestion.maximumDigits: get reads the nullable Long from a
 * FormQuestion receiver, and set stores the value cast to Long?, failing on any other type.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionMaximumDigitsProperty : MutablePropertyReference1Impl(
    FormQuestion::class,
    "maximumDigits",
    "getMaximumDigits()Ljava/lang/Long;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).maximumDigits
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).maximumDigits = value as Long?
    }
}
