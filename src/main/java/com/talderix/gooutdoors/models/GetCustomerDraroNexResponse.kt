package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class GetCustomerDraroNexResponse : Serializable, RealmModelBase(), RealmObject {
    var customerId: Int = 0
    var customer: HardCardCustomer? = null
    var allDraroNex: RealmList<HardCardBase> = realmListOf()

    companion object : RealmObjectCompanion by RealmModelCompanion(GetCustomerDraroNexResponse::class)
}
