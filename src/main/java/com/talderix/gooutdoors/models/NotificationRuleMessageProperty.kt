/*
 * Exposes NotificationRule's non-null message as a mutable property reference on its companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val NotificationRule.Companion.NotificationRuleMessageProperty: KMutableProperty1<NotificationRule, String>
    get() = NotificationRule::message
