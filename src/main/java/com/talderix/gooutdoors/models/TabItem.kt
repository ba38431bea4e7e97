package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class TabItem : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var title: String? = null
    var icon: String? = null
    var notificationRule: NotificationRule? = null
    var page: String? = null
    var onboardSequence: String? = null
    var visibilityRule: VisibilityRule? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(TabItem::class)
}
