/*
 * A shared mutable property reference for the enableSameAsMailing flag of a FormQuestion, used
 * through its untyped get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FormQuestionEnableSameAsMailingProperty : MutablePropertyReference1Impl(FormQuestion::class, "enableSameAsMailing", "getEnableSameAsMailing()Z") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).enableSameAsMailing
    }

    /**
     * The cast targets a non-null Boolean, so passing null throws instead of storing anything.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).enableSameAsMailing = value as Boolean
    }

    companion object {
        @JvmField
        val INSTANCE = FormQuestionEnableSameAsMailingProperty()
    }
}
