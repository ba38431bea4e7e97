/*
 * Property reference over Tile.notificationRule, whose value is a NotificationRule object or null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object NotificationRuleProperty : MutablePropertyReference1Impl(
    Tile::class,
    "notificationRule",
    "getNotificationRule()Lcom/talderix/gooutdoors/models/NotificationRule;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Tile).notificationRule

    /**
     * Null passes the nullable cast, while an object of another model type throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as Tile).notificationRule = value as NotificationRule?
    }

}
