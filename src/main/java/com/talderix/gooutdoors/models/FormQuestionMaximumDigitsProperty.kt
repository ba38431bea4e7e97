package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object FormQuestionMaximumDigitsProperty : q_2(
    FormQuestion::class.java,
    "maximumDigits",
    "getMaximumDigits()Ljava/lang/Long;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).maximumDigits
    }

    /**
     * Null is accepted because maximumDigits is a nullable Long; non-Long values throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).maximumDigits = value as Long?
    }
}
