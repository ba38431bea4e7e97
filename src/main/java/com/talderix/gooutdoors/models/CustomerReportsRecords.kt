package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class CustomerReportsRecords : Serializable, RealmModelBase(), RealmObject {
    var reportName: String? = null
    var customerId: Int = 0
    var reportPath: String? = null
    var reportHash: String = ""

    companion object : RealmObjectCompanion by RealmModelCompanion(CustomerReportsRecords::class)
}
