/*
 * A top-level Realm object tying a wmaId to a county and game zone; every field is nullable and no
 * key is passed.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class WildlifeManagementAreaInfo : Serializable, RealmModelBase(), RealmObject {
    var countyId: Int? = null
    var gameZoneId: String? = null
    var wmaId: Int? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(WildlifeManagementAreaInfo::class)
}
