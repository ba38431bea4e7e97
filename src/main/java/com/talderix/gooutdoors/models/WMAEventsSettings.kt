package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable
import java.time.LocalTime
import java.time.format.DateTimeParseException

open class WMAEventsSettings : Serializable, RealmModelBase(), EmbeddedRealmObject, SyncSettings {
    var offlineCheckOutConf: String? = null
    var time: String = ""
    var wmaParentZonesEnabled: Boolean = false
    var checkOutVerb: String? = null
    var onlineCheckOutConf: String? = null
    var wmaSearchEnabled: Boolean = false
    var onlineCheckInConf: String? = null
    var wmaCheckOutEnabled: Boolean = false
    var offlineSignInEnabled: Boolean = false
    var offlineCheckInConf: String? = null
    var maxEventReachedText: String? = null
    var syncOnDemandStrings: RealmList<String> = realmListOf()
    var checkInVerb: String? = null
    var wmaForceParentZoneFilter: Boolean = false
    /** Whether a group member found by search may be added as a customer profile, and the prompt text. */
    var addProfileFromGroupEnabled: Boolean = false
    var addProfileFromGroupText: String? = null

    /** The check-in time threshold of the day, from time ("HH:mm" or "HH:mm:ss"); none when unset. */
    val timeThresholdCheckIn: LocalTime?
        get() = try { LocalTime.parse(time) } catch (e: DateTimeParseException) { null }

    override fun getSyncOnDemand(): List<SyncCategory> = syncOnDemandStrings.map { SyncCategory.getValue(it) }

    companion object : RealmObjectCompanion by RealmModelCompanion(WMAEventsSettings::class)
}
