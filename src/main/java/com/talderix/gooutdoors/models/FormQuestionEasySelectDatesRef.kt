/*
 * Mutable property reference for FormQuestion.easySelectDates; set casts to a non-null Boolean, so
 * passing null throws instead of storing a value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FormQuestionEasySelectDatesRef : MutablePropertyReference1Impl(
    FormQuestion::class.java, "easySelectDates", "getEasySelectDates()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).easySelectDates
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).easySelectDates = value as Boolean
    }
}
