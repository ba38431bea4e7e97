/*
 * Reads and writes FormType.confirmationText through one singleton property reference; set
 * requires a non-null String, and get returns the current property value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormTypeConfirmationTextReference : MutablePropertyReference1Impl(FormType::class, "confirmationText", "getConfirmationText()Ljava/lang/String;") {
    override operator fun get(receiver: Any?): Any? = (receiver as FormType).confirmationText
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as FormType).confirmationText = value as String
    }
}
