/*
 * Mutable property reference for GeneralSetting.stateName; set casts to a non-null String, so a
 * null value throws rather than clearing the name.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GeneralSettingStateNameRef : MutablePropertyReference1Impl(
    GeneralSetting::class.java, "stateName", "getStateName()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GeneralSetting).stateName
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GeneralSetting).stateName = value as String
    }
}
