/*
 * A singleton property reference that reads and writes the submitButtonText of a FormType through
 * untyped get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FormTypeSubmitButtonTextProperty : MutablePropertyReference1Impl(FormType::class, "submitButtonText", "getSubmitButtonText()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormType).submitButtonText
    }

    /**
     * The cast target is String?, so null is accepted and stored; a non-String value still throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormType).submitButtonText = value as String?
    }

    companion object {
        @JvmField
        val INSTANCE = FormTypeSubmitButtonTextProperty()
    }
}
