package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class GetCustomerDraroNexResponse : Serializable, RealmObject {
    var customerId: Int = 0
}
