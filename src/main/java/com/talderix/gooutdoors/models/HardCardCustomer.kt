/*
 * A top-level Realm object with the customer shown on a hard card: name, address, gender and birth
 * date. GetCustomerDraroNexResponse holds one of these.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class HardCardCustomer : Serializable, RealmModelBase(), RealmObject {
    var zipCode: String = ""
    var address2: String? = null
    var gender: String = ""
    var customerId: Int = 0
    var address1: String? = null
    var state: String? = null
    var name: String? = null
    var city: String? = null
    /**
     * A RealmInstant that is null when unknown; zipCode and gender default to empty strings
     * instead.
     */
    var birthDate: RealmInstant? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(HardCardCustomer::class)
}
