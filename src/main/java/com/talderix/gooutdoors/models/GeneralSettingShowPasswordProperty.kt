/*
 * Gives GeneralSetting.showPassword as a mutable property reference that reads and writes the
 * field through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * A receiver that is not a GeneralSetting makes both get and set throw ClassCastException.
 */
object GeneralSettingShowPasswordProperty : MutablePropertyReference1Impl(GeneralSetting::class, "showPassword", "getShowPassword()Z") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Boolean {
        return (receiver as GeneralSetting).showPassword
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GeneralSetting).showPassword = value as kotlin.Boolean
    }
}
