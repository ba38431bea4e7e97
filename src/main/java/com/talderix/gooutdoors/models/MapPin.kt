package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class MapPin : Serializable, RealmModelBase(), RealmObject {
    var id: String? = null
    var name: String? = null
    var latitude: String? = null
    var link: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(MapPin::class)
}
