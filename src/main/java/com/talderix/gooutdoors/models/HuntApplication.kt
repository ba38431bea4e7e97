/*
 * A top-level Realm object for one customer's quota hunt application: the order and application
 * ids, species and category descriptions, season, and event end date.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class HuntApplication : Serializable, RealmModelBase(), RealmObject {
    var orderId: Int = 0
    var quotaHuntAppID: Int = 0
    var displayName: String? = null
    var eventEndDate: RealmInstant? = null
    var speciesID: Int? = null
    var speciesDescription: String? = null
    var customerId: Int = 0
    var season: String? = null
    var categoryDescription: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(HuntApplication::class)
}
