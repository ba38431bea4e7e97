/*
 * Exposes Parameters.userNeeded as a mutable property reference whose get and set cast the
 * receiver to Parameters.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object ParametersUserNeededAccessor : MutablePropertyReference1Impl(
    Parameters::class.java,
    "userNeeded",
    "getUserNeeded()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Parameters).`userNeeded`
    }

    /**
     * The nullable Boolean cast lets set store null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Parameters).`userNeeded` = value as Boolean?
    }
}
