/*
 * Gives untyped get and set access to FormQuestionValue's Int questionValueId.
 */
package com.talderix.gooutdoors.models

internal object FormQuestionValueIdProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(FormQuestionValue::class, "questionValueId", "getQuestionValueId()I") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestionValue).questionValueId
    }

    /**
     * Going through Number accepts any numeric box, so a Long 5 or a Double 5.9 is stored as 5.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestionValue).questionValueId = (value as Number).toInt()
    }
}
