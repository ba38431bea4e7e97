/*
 * Property reference for GeneralSetting.launchCacheFlush, a primitive boolean as the Z descriptor
 * shows.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GeneralSettingLaunchCacheFlushProperty : MutablePropertyReference1Impl(
    GeneralSetting::class,
    "launchCacheFlush",
    "getLaunchCacheFlush()Z"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GeneralSetting).launchCacheFlush
    }

    /**
     * The value must be a non-null Boolean, or the cast throws and the setting stays unchanged.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GeneralSetting).launchCacheFlush = value as Boolean
    }
}
