/*
 * A mutable property reference for GalteZo.minDigits, which is stored as a String rather than a
 * number.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GalteZoMinDigitsAccessor : MutablePropertyReference1Impl(
    GalteZo::class.java,
    "minDigits",
    "getMinDigits()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GalteZo).minDigits
    }


    /**
     * A null value throws at !!, and no digit check is done here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GalteZo).minDigits = (value as String?)!!
    }
}
