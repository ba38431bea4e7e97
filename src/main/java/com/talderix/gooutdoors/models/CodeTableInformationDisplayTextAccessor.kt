/*
 * A singleton mutable property reference to the displayText property of CodeTableInformation,
 * which reads and writes it on a receiver that is cast at runtime.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CodeTableInformationDisplayTextAccessor : MutablePropertyReference1Impl(
    CodeTableInformation::class,
    "displayText",
    "getDisplayText()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as CodeTableInformation).displayText
    /**
     * A null value is accepted here because the cast is to String?.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as CodeTableInformation).displayText = (value as String?) }
}
