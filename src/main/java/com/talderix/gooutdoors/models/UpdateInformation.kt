/*
 * A top-level Realm record of one app release: version, dates, minimum SDK, notes and priority.
 * isCompatible parses minSdkVersion, so "26" passes on API 34, and a missing or non-numeric value
 * counts as 0 and passes on any device.
 */
package com.talderix.gooutdoors.models

import android.os.Build
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable

open class UpdateInformation : Serializable, RealmModelBase(), RealmObject {
    var id: Int = 0
    var lastUpdated: RealmInstant? = null
    var platform: String? = null
    var version: String? = null
    var releaseDate: RealmInstant? = null
    var minSdkVersion: String? = null
    var isActive: Boolean = false
    var releaseNotes: String? = null
    var auditUser: String? = null
    var priority: PriorityLevel = PriorityLevel.Low

    /** True when this device's Android version is at least the update's minimum. */
    val isCompatible: Boolean
        get() = (minSdkVersion?.toIntOrNull() ?: 0) <= Build.VERSION.SDK_INT

    /**
     * id is passed as the primary key property, unlike the embedded models, which give only their
     * class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(UpdateInformation::class, UpdateInformation::id)
}
