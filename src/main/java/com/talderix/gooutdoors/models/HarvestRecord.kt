package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class HarvestRecord : Serializable, RealmModelBase(), RealmObject {
    var dateSubmitted: RealmInstant? = null
    var harvestTagId: Int? = null
    var isInvalidated: Boolean = false
    var speciesType: String = ""
    var licenseTypeId: Int = 0
    var harvestRecordAnswer: HarvestRecordAnswers? = null
    var id: Int? = null
    var speciesID: Int = 0
    var locationName: String? = null
    var formId: Int? = null
    var customerId: Int? = null
    var harvestDate: RealmInstant? = null
    var confirmationNumber: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestRecord::class)
}
