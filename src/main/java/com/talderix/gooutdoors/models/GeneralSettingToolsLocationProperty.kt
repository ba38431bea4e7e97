/*
 * Property reference for GeneralSetting.usesToolsLocationPermission, a primitive boolean per the Z
 * in its getter descriptor.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GeneralSettingToolsLocationProperty : MutablePropertyReference1Impl(
    GeneralSetting::class,
    "usesToolsLocationPermission",
    "getUsesToolsLocationPermission()Z"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GeneralSetting).usesToolsLocationPermission
    }

    /**
     * Only a non-null Boolean passes the cast; other values throw before the setting changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GeneralSetting).usesToolsLocationPermission = value as Boolean
    }
}
