/*
 * Wraps FormCodeTableChild's nullable String answer as a mutable property reference, casting the
 * receiver and the value on each get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to FormCodeTableChild.answer
object FormCodeTableChildAnswerProperty :
    MutablePropertyReference1Impl(FormCodeTableChild::class.java, "answer", "getAnswer()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormCodeTableChild).answer
    }

    /**
     * Null is accepted and stored as is.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormCodeTableChild).answer = value as String?
    }
}
