package com.talderix.gooutdoors.services

import io.realm.kotlin.types.RealmInstant
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale

// Conversions between Realm's instants and the JDK's date types; local dates and times are read
// in the system default zone.

fun RealmInstant.toInstant(): Instant = Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())

fun RealmInstant.toDate(): Date = Date.from(toInstant())

fun RealmInstant.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

fun Instant.toRealmInstant(): RealmInstant = RealmInstant.from(epochSecond, nano)

fun Date.toRealmInstant(): RealmInstant = toInstant().toRealmInstant()

fun LocalDateTime.toRealmInstant(): RealmInstant = atZone(ZoneId.systemDefault()).toInstant().toRealmInstant()

@JvmName("isAfter")
fun RealmInstant.after(other: RealmInstant): Boolean = this > other

/** True when first is later than second; a missing date is never later or earlier. */
fun after(first: RealmInstant?, second: RealmInstant?): Boolean =
    first != null && second != null && first > second

fun before(first: RealmInstant?, second: RealmInstant?): Boolean =
    first != null && second != null && first < second

/** The later of the two dates that are set, or null when neither is. */
fun latestDate(first: RealmInstant?, second: RealmInstant?): RealmInstant? =
    if (first == null) second else if (second == null || first >= second) first else second

/** The earlier of the two dates that are set, or null when neither is. */
fun earliestDate(first: RealmInstant?, second: RealmInstant?): RealmInstant? =
    if (first == null) second else if (second == null || first <= second) first else second

/** The last instant of the date's day. */
fun endOfDay(date: RealmInstant): RealmInstant? =
    date.toLocalDate().atTime(LocalTime.MAX).toRealmInstant()

/** A date alone is formatted as the start of its day, so a pattern with a time of day shows midnight. */
fun java.time.temporal.TemporalAccessor.formatAs(pattern: String): String =
    java.time.format.DateTimeFormatter.ofPattern(pattern, Locale.US).format(if (this is java.time.LocalDate) atStartOfDay() else this)
