/*
 * Binds FormQuestion.noQuestionIDS for generic reads and writes; the signature string must match
 * the generated getter name getNoQuestionIDS.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionNoQuestionIdsReference : MutablePropertyReference1Impl(FormQuestion::class, "noQuestionIDS", "getNoQuestionIDS()Ljava/lang/String;") {
    override operator fun get(receiver: Any?): Any? = (receiver as FormQuestion).noQuestionIDS
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).noQuestionIDS = value as String
    }
}
