/*
 * Exposes GeneralSetting.customerIdLabel as a mutable property reference: get and set cast the
 * untyped receiver, and set accepts null because it casts to String?.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GeneralSettingCustomerIdLabelProperty : MutablePropertyReference1Impl(
    GeneralSetting::class.java, "customerIdLabel", "getCustomerIdLabel()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GeneralSetting).customerIdLabel
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GeneralSetting).customerIdLabel = value as String?
    }
}
