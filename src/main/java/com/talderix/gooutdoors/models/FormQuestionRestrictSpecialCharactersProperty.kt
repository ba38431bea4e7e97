/*
 * Reads and writes FormQuestion's restrictSpecialCharacters flag through a singleton property
 * reference, casting the receiver to FormQuestion each time.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to FormQuestion.restrictSpecialCharacters
object FormQuestionRestrictSpecialCharactersProperty :
    MutablePropertyReference1Impl(FormQuestion::class.java, "restrictSpecialCharacters", "getRestrictSpecialCharacters()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).restrictSpecialCharacters
    }

    /**
     * The value must be a non-null Boolean or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).restrictSpecialCharacters = value as Boolean
    }
}
