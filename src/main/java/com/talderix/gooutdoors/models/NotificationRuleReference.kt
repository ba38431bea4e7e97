/*
 * Property reference to TabItem.notificationRule holding a NotificationRule object; set requires a
 * non-null NotificationRule, and a wrong receiver class throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationRuleReference : MutablePropertyReference1Impl(
    TabItem::class,
    "notificationRule",
    "getNotificationRule()Lcom/talderix/gooutdoors/models/NotificationRule;"
) {
    override fun get(receiver: Any?): Any? = (receiver as TabItem).notificationRule

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TabItem).notificationRule = value as NotificationRule
    }
}
