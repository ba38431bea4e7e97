/*
 * Lets generic code read and write FormQuestion.type as an untyped property, casting the receiver
 * and value.
 */
package com.talderix.gooutdoors.models

internal object FormQuestionTypeProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(FormQuestion::class, "type", "getType()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).type
    }

    /**
     * A null or non-String value makes this cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).type = value as String
    }
}
