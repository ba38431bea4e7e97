/*
 * Mutable property reference for GeneralSetting.usesLocationPermission, reading and writing the
 * flag on a receiver cast to GeneralSetting; set rejects null with an exception.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GeneralSettingUsesLocationPermissionRef : MutablePropertyReference1Impl(
    GeneralSetting::class.java, "usesLocationPermission", "getUsesLocationPermission()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GeneralSetting).usesLocationPermission
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GeneralSetting).usesLocationPermission = value as Boolean
    }
}
