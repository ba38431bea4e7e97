package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class Tile : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var notificationRule: NotificationRule? = null
    var visibilityRule: VisibilityRule? = null
    var image: String? = null
    var onboardSequence: String? = null
    var redirect: String? = null
    var label: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(Tile::class)
}
