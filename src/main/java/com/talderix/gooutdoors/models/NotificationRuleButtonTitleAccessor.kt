/*
 * Exposes NotificationRule's buttonTitle as a mutable property reference whose get and set cast
 * the receiver, and set also requires a non-null String.
 */
package com.talderix.gooutdoors.models

object NotificationRuleButtonTitleAccessor :
    kotlin.jvm.internal.MutablePropertyReference1Impl(NotificationRule::class, "buttonTitle", "getButtonTitle()Ljava/lang/String;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as NotificationRule).buttonTitle
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as NotificationRule).buttonTitle = value as String
    }
}
