/*
 * An embedded Realm season window and tag limit. isLimitActive checks today's month and day
 * against the window and a notched count against limit, and returns a one-element list.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable
import java.time.LocalDate
import java.time.MonthDay

open class HarvestLimit : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var startMonth: Int = 0
    var endMonth: Int = 0
    var endDay: Int = 0
    var startDay: Int = 0
    var limit: Int = 0

    /**
     * OUT_OF_SEASON outside the start..end days (a window may run over the new year),
     * LIMIT_REACHED once notchedTags reaches limit, ACTIVE otherwise.
     */
    fun isLimitActive(notchedTags: Int): List<LicenseStatus> {
        // MonthDay.of throws DateTimeException for an out-of-range month or day, so the default
        // zeros fail until the fields are set.
        val start = MonthDay.of(startMonth, startDay)
        val end = MonthDay.of(endMonth, endDay)
        val today = MonthDay.from(LocalDate.now())
        // For a window from 11/15 to 2/10, start is after end, so 1/5 passes through today <= end
        // and 6/1 fails both tests.
        val inSeason = if (start <= end) today in start..end else today >= start || today <= end
        return when {
            !inSeason -> listOf(LicenseStatus.OUT_OF_SEASON)
            // With limit 0, any count, even 0, counts as the limit being reached.
            notchedTags >= limit -> listOf(LicenseStatus.LIMIT_REACHED)
            else -> listOf(LicenseStatus.ACTIVE)
        }
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestLimit::class)
}
