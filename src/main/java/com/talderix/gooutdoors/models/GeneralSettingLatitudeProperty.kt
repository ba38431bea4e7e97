/*
 * Lets generic code read and write GeneralSetting.latitude, a String, by casting the untyped
 * receiver and value.
 */
package com.talderix.gooutdoors.models

internal object GeneralSettingLatitudeProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(GeneralSetting::class, "latitude", "getLatitude()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GeneralSetting).latitude
    }

    /**
     * The value must be a non-null String; a Double latitude fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GeneralSetting).latitude = value as String
    }
}
