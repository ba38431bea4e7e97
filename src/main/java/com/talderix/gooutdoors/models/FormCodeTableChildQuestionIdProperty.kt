/*
 * Mutable property reference for FormCodeTableChild.questionID. Both accessors cast the receiver
 * to FormCodeTableChild, and set accepts a nullable Long, so passing null clears the field.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormCodeTableChildQuestionIdProperty : MutablePropertyReference1Impl(
    FormCodeTableChild::class,
    "questionID",
    "getQuestionID()Ljava/lang/Long;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormCodeTableChild).questionID
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormCodeTableChild).questionID = value as Long?
    }
}
