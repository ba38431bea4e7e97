/*
 * Reads and replaces the fulfilmentOptions string list on a NotificationRule, where set assigns
 * the supplied RealmList to the property.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList

object NotificationRuleFulfilmentOptionsAccessor {
    fun get(obj: NotificationRule): RealmList<String> {
        return obj.fulfilmentOptions
    }
    fun set(obj: NotificationRule, value: RealmList<String>) {
        obj.fulfilmentOptions = value
    }
}
