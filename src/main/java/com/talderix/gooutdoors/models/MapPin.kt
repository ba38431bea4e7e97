/*
 * A map pin that is stored as a top-level Realm object and passed between Android components
 * through @Parcelize, which generates its Parcel code from the constructor properties.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
open class MapPin(
    var latitude: String = "",
    var longitude: String = "",
    var id: String = "",
    var name: String = "",
    var description: String = "",
    var link: String? = "",
) : Serializable, RealmModelBase(), RealmObject, Parcelable {

    companion object : RealmObjectCompanion by RealmModelCompanion(MapPin::class)
}
