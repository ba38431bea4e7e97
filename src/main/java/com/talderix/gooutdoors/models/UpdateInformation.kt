package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable

open class UpdateInformation : Serializable, RealmObject {
    var id: Int = 0
    var lastUpdated: RealmInstant? = null
    var platform: String? = null
    var minSdkVersion: String? = null
    var isActive: Boolean = false
    var releaseNotes: String? = null
    var auditUser: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(UpdateInformation::class)
}
