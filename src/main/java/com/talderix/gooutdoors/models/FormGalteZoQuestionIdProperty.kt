/*
 * Lets generic code read and write FormGalteZo.questionId through a single property reference
 * object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object FormGalteZoQuestionIdProperty :
    MutablePropertyReference1Impl(FormGalteZo::class.java, "questionId", "getQuestionId()I", 0) {

    override fun get(receiver: Any?): Any? = (receiver as FormGalteZo).questionId

    /**
     * Any Number is accepted and narrowed with toInt.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormGalteZo).questionId = (value as Number).toInt()
    }
}
