/*
 * Gives FormQuestion.codeTable as a mutable property reference that reads and writes the field
 * through casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The owner, name and getter descriptor passed here identify FormQuestion.codeTable.
 */
object FormQuestionCodeTableProperty : MutablePropertyReference1Impl(FormQuestion::class, "codeTable", "getCodeTable()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String? {
        return (receiver as FormQuestion).codeTable
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).codeTable = value as kotlin.String
    }
}
