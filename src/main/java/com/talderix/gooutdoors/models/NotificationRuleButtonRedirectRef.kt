/*
 * Returns NotificationRule's mutable buttonRedirect property reference from its companion, for
 * reflective access.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val NotificationRule.Companion.buttonRedirect: KMutableProperty1<NotificationRule, String>
    get() {
    return NotificationRule::buttonRedirect
    }
