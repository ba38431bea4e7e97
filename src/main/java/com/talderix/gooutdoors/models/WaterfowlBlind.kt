/*
 * An embedded Realm waterfowl blind entry: licence, customer, county, water body, location and
 * date range. Coordinates and dates are held as strings, so callers must parse them.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class WaterfowlBlind : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var license: String? = null
    var county: String? = null
    var customerId: Int? = null
    var bodyOfWater: String? = null
    var latitude: String? = null
    var startDate: String? = null
    var longitude: String? = null
    var locationDescription: String? = null
    var endDate: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(WaterfowlBlind::class)
}
