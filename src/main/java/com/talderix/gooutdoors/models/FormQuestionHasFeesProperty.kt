/*
 * Gives FormQuestion.hasFees as a mutable property reference that reads and writes the field
 * through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The descriptor "()Z" marks a primitive boolean getter.
 */
object FormQuestionHasFeesProperty : MutablePropertyReference1Impl(FormQuestion::class, "hasFees", "getHasFees()Z") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Boolean {
        return (receiver as FormQuestion).hasFees
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).hasFees = value as kotlin.Boolean
    }
}
