/*
 * Stores one customer's hard card response as a top-level Realm object: the customer and all of
 * their cards. licenseDraroNex and vesselDraroNex split the cards by each card's isLicenseCard and
 * isVesselCard.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class GetCustomerDraroNexResponse : Serializable, RealmModelBase(), RealmObject {
    var customerId: Int = 0
    var customer: HardCardCustomer? = null
    /**
     * Both filters go over this list on every read. A card with licenses and a vessel shows up in
     * both, and a card with neither shows up in none.
     */
    var allDraroNex: RealmList<HardCardBase> = realmListOf()

    /** The customer's license hard cards. */
    val licenseDraroNex: List<HardCardBase>
        get() = allDraroNex.filter { it.isLicenseCard }

    /** The customer's vessel hard cards. */
    val vesselDraroNex: List<HardCardBase>
        get() = allDraroNex.filter { it.isVesselCard }

    companion object : RealmObjectCompanion by RealmModelCompanion(GetCustomerDraroNexResponse::class)
}
