/*
 * Property reference to GeneralSetting.longitude, held as a String; set throws on null or on a
 * non-String value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LongitudeReference : MutablePropertyReference1Impl(
    GeneralSetting::class,
    "longitude",
    "getLongitude()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as GeneralSetting).longitude

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GeneralSetting).longitude = value as String
    }
}
