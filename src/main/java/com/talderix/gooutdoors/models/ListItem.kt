/*
 * An embedded Realm object for one entry in a list: its label, description, icon, redirect target
 * and onboarding sequence, plus optional notification and visibility rules.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class ListItem : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var label: String? = null
    var description: String? = null
    var notificationRule: NotificationRule? = null
    var visibilityRule: VisibilityRule? = null
    var icon: String? = null
    var redirect: String? = null
    var onboardSequence: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(ListItem::class)
}
