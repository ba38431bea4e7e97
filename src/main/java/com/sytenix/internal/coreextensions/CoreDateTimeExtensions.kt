/*
 * Maps each core date-time format constant to a java.time DateTimeFormatter and uses it to render
 * an Instant as text. formatInstant first turns the instant into wall-clock time in the system
 * default zone, then formats it with the formatter property. Most constants reuse a popup date
 * format's formatter, while the two time-only constants build fixed 24-hour patterns.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreDateTimeFormat
import com.sytenix.mapping.popup.PopupDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Formats the provided [instant] to a String representation consistent with
 * this [CoreDateTimeFormat].
 *
 * @param instant The point in the time-line to format.
 */
public fun CoreDateTimeFormat.formatInstant(instant: Instant): String {
  // The system default zone is read on every call, so the same instant prints differently per
  // device; midnight UTC shown with SHORTTIME on a UTC+2 device gives 02:00.
  val localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
  // The value passed carries no zone or offset, so only local date and time fields are available
  // to the pattern.
  return formatter.format(localDateTime)
}

/**
 * Returns the [DateTimeFormatter] representation
 * for this [CoreDateTimeFormat].
 */
public val CoreDateTimeFormat.formatter: DateTimeFormatter
  get() = when (this) {
    // This when is used as a value, so it must cover every enum constant; adding a constant
    // without a branch fails compilation.
    CoreDateTimeFormat.SHORTDATE -> PopupDateFormat.ShortDate.formatter
    CoreDateTimeFormat.LONGMONTHDAYYEAR -> PopupDateFormat.LongMonthDayYear.formatter
    CoreDateTimeFormat.DAYSHORTMONTHYEAR -> PopupDateFormat.DayShortMonthYear.formatter
    CoreDateTimeFormat.LONGMONTHYEAR -> PopupDateFormat.LongMonthYear.formatter
    CoreDateTimeFormat.SHORTMONTHYEAR -> PopupDateFormat.ShortMonthYear.formatter
    CoreDateTimeFormat.YEAR -> PopupDateFormat.Year.formatter
    CoreDateTimeFormat.LONGDATE -> PopupDateFormat.LongDate.formatter
    CoreDateTimeFormat.SHORTDATELESHORTTIME24 -> PopupDateFormat.ShortDateLeShortTime24.formatter
    CoreDateTimeFormat.SHORTDATELESHORTTIME -> PopupDateFormat.ShortDateLeShortTime.formatter
    CoreDateTimeFormat.SHORTDATELELONGTIME24 -> PopupDateFormat.ShortDateLeLongTime24.formatter
    CoreDateTimeFormat.SHORTDATELELONGTIME -> PopupDateFormat.ShortDateLeLongTime.formatter
    CoreDateTimeFormat.SHORTDATESHORTTIME24 -> PopupDateFormat.ShortDateShortTime24.formatter
    CoreDateTimeFormat.SHORTDATESHORTTIME -> PopupDateFormat.ShortDateShortTime.formatter
    CoreDateTimeFormat.SHORTDATELONGTIME24 -> PopupDateFormat.ShortDateLongTime24.formatter
    CoreDateTimeFormat.SHORTDATELONGTIME -> PopupDateFormat.ShortDateLongTime.formatter
    // Uses HH, hour of day 0 to 23, so 2:05:09 PM prints as 14:05:09, and a new formatter is built
    // on each access.
    CoreDateTimeFormat.LONGTIME -> DateTimeFormatter.ofPattern("HH:mm:ss")
    // Same 24-hour style without seconds, so 2:05 PM prints as 14:05.
    CoreDateTimeFormat.SHORTTIME -> DateTimeFormatter.ofPattern("HH:mm")
    CoreDateTimeFormat.SHORTDATELE -> PopupDateFormat.ShortDateLe.formatter
  }
