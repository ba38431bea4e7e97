/*
 * Embedded Realm object with two optional alias strings, one for the cwd zone and one for the
 * county.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class CWD : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var cwdZoneAlias: String? = null
    var countyAlias: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(CWD::class)
}
