package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class GetCustomerDraroNexResponse : Serializable, RealmModelBase(), RealmObject {
    var customerId: Int = 0

    companion object : RealmObjectCompanion by RealmModelCompanion(GetCustomerDraroNexResponse::class)
}
