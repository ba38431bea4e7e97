package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

/** The confirmation number a harvest record has while its submission waits to be sent. */
const val RECORD_NOT_SENT = "***Record Not Sent***"

open class HarvestRecord : Serializable, RealmModelBase(), RealmObject {
    var dateSubmitted: RealmInstant? = null
    var harvestTagId: Int? = null
    var isInvalidated: Boolean = false

    /** False for a record built from a stored submission that has not been sent yet. */
    val isSubmitted: Boolean
        get() = confirmationNumber != RECORD_NOT_SENT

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
