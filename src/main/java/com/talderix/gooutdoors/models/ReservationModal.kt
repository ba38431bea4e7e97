/*
 * Holds one reservation's details as a Realm embedded object, and isExpired decides whether it has
 * aged out of view, counting whole days from checkOutDate.
 */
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

    /** True once the given number of days have passed since check-out; no check-out date never expires. */
    fun isExpired(visibilityDays: Int): Boolean {
        val checkOut = checkOutDate ?: return false
        // With 3 days and a check-out at epoch second 1,000,000 the limit is 1,259,200, and the
        // reservation counts as expired once the current time in whole seconds exceeds that.
        return checkOut.epochSeconds + visibilityDays * 86_400L < System.currentTimeMillis() / 1000
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(ReservationModal::class)
}
