package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable

open class WMAEvent : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var isParent: Boolean = false
    var locationId: Int = 0
    var maxGroupSize: Int = 0
    var parentLocationId: Int = 0
    var id: Int? = null
    var participantLimitIsDaily: String? = null
    var participantAvailable: Int? = null
    var allowGroups: Boolean = false
    var eventFormId: Int? = null
    var preEventFormId: Int? = null
    var isActive: Boolean = false
    var noEndDate: RealmInstant? = null
    var locationName: String? = null
    var participantLimit: String? = null
    var minGroupSize: Int = 0

    /** The event's name as listed and searched: its location name. */
    val displayName: String
        get() = locationName ?: ""

    /** 0 when a group of [size] people fits this event, 1 when too many, -1 when too few. */
    fun isGroupValid(size: Int): Int = when {
        size > maxGroupSize -> 1
        size < minGroupSize -> -1
        else -> 0
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(WMAEvent::class)
}
