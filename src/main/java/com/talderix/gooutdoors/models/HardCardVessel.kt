/*
 * The vessel registration on a hard card, as an embedded Realm object; a HardCardBase whose vessel
 * is set counts as a vessel card. Most fields are text as received. Only issueDate and expireDate
 * are RealmInstants, and regAppId is an Int that defaults to 0.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable

open class HardCardVessel : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var year: String? = null
    var expireDate: RealmInstant? = null
    var type: String? = null
    var issueDate: RealmInstant? = null
    var thrust: String? = null
    var regAppId: Int = 0
    var motorSerial: String? = null
    var model: String? = null
    var operation: String? = null
    var vesselClass: String? = null
    var hull: String? = null
    var length: String? = null
    var motorMake: String? = null
    var make: String? = null
    var vehicleRegNum: String? = null
    var usageType: String? = null
    var engine: String? = null
    var fuel: String? = null
    var titled: String? = null
    var ownerType: String? = null
    var hullId: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(HardCardVessel::class)
}
