/*
 * Binds GalteZo.maxValue, typed as a String, for property-reference access; set casts the value
 * and throws on any other type.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GalteZoMaxValueReference : MutablePropertyReference1Impl(GalteZo::class, "maxValue", "getMaxValue()Ljava/lang/String;") {
    override operator fun get(receiver: Any?): Any? = (receiver as GalteZo).maxValue
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as GalteZo).maxValue = value as String
    }
}
