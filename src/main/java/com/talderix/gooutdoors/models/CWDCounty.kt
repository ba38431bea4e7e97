/*
 * Top-level Realm object that pairs a county code with a cwd zone type id; either may be null.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class CWDCounty : Serializable, RealmModelBase(), RealmObject {
    var countyCode: String? = null
    var cwdZoneTypeId: Int? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(CWDCounty::class)
}
