/*
 * Exposes FormQuestion.noQuestionID, a nullable Integer, as a mutable property reference with
 * untyped arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FormQuestionNoQuestionIdProperty : MutablePropertyReference1Impl(
    FormQuestion::class,
    "noQuestionID",
    "getNoQuestionID()Ljava/lang/Integer;",
) {
    public override fun get(receiver: Any?): Any? = (receiver as FormQuestion).noQuestionID

    /**
     * The cast is to Int?, so a null value is stored rather than rejected, while a non-Int value
     * still throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as FormQuestion).noQuestionID = `value` as Int?
    }
}
