/*
 * Holds the settings of the reservations section as a Realm embedded object: a title, visibility
 * and enablement switches, whether day-use reservations show, and two Int durations for how long
 * expired entries stay visible.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class Reservations : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var ID: String? = null
    var title: String? = null
    var expiredReservationVisibilityDuration: Int = 0
    var expiredDayUseVisibilityDuration: Int = 0
    var visibility: Boolean = false
    var showDayUseReservations: Boolean = false
    var enablement: Boolean = false

    companion object : RealmObjectCompanion by RealmModelCompanion(Reservations::class)
}
