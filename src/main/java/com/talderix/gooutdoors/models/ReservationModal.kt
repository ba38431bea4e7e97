package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable

open class ReservationModal : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var checkInDate: RealmInstant? = null
    var dayUse: Boolean = false
    var reservationStatusId: String? = null
    var siteNumber: String = ""
    var facilityName: String? = null
    var reservationId: Int? = null
    var unitTypeDesc: String? = null
    var checkOutDate: RealmInstant? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(ReservationModal::class)
}
