/*
 * A singleton property reference that exposes the useProfile flag of DisplayNameSettings for
 * reflective get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class DisplayNameSettingsUseProfileProperty : MutablePropertyReference1Impl(DisplayNameSettings::class, "useProfile", "getUseProfile()Z") {
    /**
     * The Boolean comes back boxed as Any?.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as DisplayNameSettings).useProfile
    }

    /**
     * Only a non-null Boolean passes the cast; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DisplayNameSettings).useProfile = value as Boolean
    }

    companion object {
        @JvmField
        val INSTANCE = DisplayNameSettingsUseProfileProperty()
    }
}
