package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import android.view.View
import app.wma.EventState
import com.talderix.gooutdoors.utilities.IdentifiedItem
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Date

open class WMAEvent : Serializable, RealmModelBase(), EmbeddedRealmObject, IdentifiedItem {
    var isParent: Boolean = false
    var locationId: Int = 0
    var maxGroupSize: Int = 0
    var parentLocationId: Int = 0
    override var id: Int = 0
    var participantLimitIsDaily: Boolean = false
    var participantAvailable: Int? = null
    var allowGroups: Boolean = false
    var eventFormId: Int? = null
    var preEventFormId: Int? = null
    var isActive: Boolean = false
    var noEndDate: Boolean = false
    var locationName: String? = null
    var participantLimit: String? = null
    var minGroupSize: Int = 0
    var startDate: RealmInstant? = null
    var endDate: RealmInstant? = null
    /** URL-encoded HTML shown in the event's detail dialog. */
    var eventSummary: String? = null

    /** The event's name as listed and searched: its location name. */
    val displayName: String
        get() = locationName ?: ""

    /** Whether the event runs at some time from [start] to [end]; an unset date leaves that side open. */
    fun isAvailable(start: Date, end: Date): Boolean =
        (startDate == null || startDate!!.epochSeconds <= end.time / 1000) &&
            (endDate == null || endDate!!.epochSeconds >= start.time / 1000)

    // The list row's texts and visibilities (WmaEventItemBinding).
    private fun format(date: RealmInstant?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(Date(it.epochSeconds * 1000)) }

    val calendarEventDay: String? get() = format(startDate, "EEE")
    val calendarNumericalDay: String? get() = format(startDate, "d")
    val calendarMonthYear: String? get() = format(startDate, "MMM yyyy")
    val checkInDisplay: String? get() = format(startDate, "MMM d, yyyy h:mm a")?.let { "Start: $it" }
    val checkOutDisplay: String? get() = format(endDate, "MMM d, yyyy h:mm a")?.let { "End: $it" }
    val checkInVisibility: Int get() = if (startDate != null) View.VISIBLE else View.GONE
    val checkOutVisibility: Int get() = if (endDate != null && !noEndDate) View.VISIBLE else View.GONE
    val yearRoundEventVisibility: Int get() = if (noEndDate) View.VISIBLE else View.GONE
    val seatsAvailable: String get() = "${participantAvailable ?: 0} seats available"
    val seatsAvailableVisibility: Int get() = if (participantAvailable != null) View.VISIBLE else View.GONE
    val limitedSeatsBannerVisibility: Int get() = if (!participantLimit.isNullOrEmpty()) View.VISIBLE else View.GONE
    /** An inactive event is listed under a banner and offers no check-in. */
    val bannerVisibility: Int get() = if (isActive) View.GONE else View.VISIBLE
    fun getCheckInButtonVisibility(status: EventState?): Int = if (isActive && status != null) View.VISIBLE else View.GONE

    /** 0 when a group of [size] people fits this event, 1 when too many, -1 when too few. */
    fun isGroupValid(size: Int): Int = when {
        size > maxGroupSize -> 1
        size < minGroupSize -> -1
        else -> 0
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(WMAEvent::class)
}
