/*
 * Exposes FormQuestion's Boolean defaultTodaysDate as a mutable property reference whose accessors
 * cast the untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to FormQuestion.defaultTodaysDate
object FormQuestionDefaultTodaysDateProperty :
    MutablePropertyReference1Impl(FormQuestion::class.java, "defaultTodaysDate", "getDefaultTodaysDate()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).defaultTodaysDate
    }

    /**
     * Null or a non-Boolean value throws instead of clearing the flag.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).defaultTodaysDate = value as Boolean
    }
}
