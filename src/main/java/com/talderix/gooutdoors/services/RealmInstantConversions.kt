package com.talderix.gooutdoors.services

import io.realm.kotlin.types.RealmInstant
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

// Conversions between Realm's instants and the JDK's date types; local dates and times are read
// in the system default zone.

fun RealmInstant.toInstant(): Instant = Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())

fun RealmInstant.toDate(): Date = Date.from(toInstant())

fun RealmInstant.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

fun Instant.toRealmInstant(): RealmInstant = RealmInstant.from(epochSecond, nano)

fun Date.toRealmInstant(): RealmInstant = toInstant().toRealmInstant()

fun LocalDateTime.toRealmInstant(): RealmInstant = atZone(ZoneId.systemDefault()).toInstant().toRealmInstant()
