package com.talderix.gooutdoors.services

import io.realm.kotlin.types.RealmInstant
import java.text.SimpleDateFormat
import java.util.Locale

/** The instant in the device's time zone, written with a SimpleDateFormat pattern. */
fun RealmInstant.formatAs(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(toDate())
