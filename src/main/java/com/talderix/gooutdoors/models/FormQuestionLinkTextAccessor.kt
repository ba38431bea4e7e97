/*
 * A mutable property reference for FormQuestion.linkText, and both accessors cast the untyped
 * receiver to FormQuestion.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FormQuestionLinkTextAccessor : MutablePropertyReference1Impl(
    FormQuestion::class.java,
    "linkText",
    "getLinkText()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).linkText
    }


    /**
     * Nulls are rejected by !! even though the parameter type allows them.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).linkText = (value as String?)!!
    }
}
