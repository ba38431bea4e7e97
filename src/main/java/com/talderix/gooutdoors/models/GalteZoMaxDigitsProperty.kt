/*
 * Gives untyped get and set access to GalteZo's maxDigits, which is typed as String.
 */
package com.talderix.gooutdoors.models

internal object GalteZoMaxDigitsProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(GalteZo::class, "maxDigits", "getMaxDigits()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GalteZo).maxDigits
    }

    /**
     * A null or non-String value makes this cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GalteZo).maxDigits = value as String
    }
}
