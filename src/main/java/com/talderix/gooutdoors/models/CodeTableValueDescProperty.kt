/*
 * Exposes CodeTableValue.desc as a mutable property reference whose get and set cast the receiver
 * to CodeTableValue and read or write desc directly.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to CodeTableValue.desc
internal object CodeTableValueDescProperty : MutablePropertyReference1Impl(
    CodeTableValue::class.java,
    "desc",
    "getDesc()Ljava/lang/String;",
    0
) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as CodeTableValue).desc
    }

    /**
     * The new value is cast to String, so a null or non-String argument throws.
     */
    public override fun set(receiver: Any?, setterParameter: Any?) {
        (receiver as CodeTableValue).desc = setterParameter as String
    }

}
