package com.sytenix

import com.sytenix.internal.jni.CoreDateTimeFormat

/**
 * This sealed class is a list of supported date and time formats, each backed by a [CoreDateTimeFormat].
 */
public sealed class DateTimeFormat(
    internal val coreDateTimeFormat: CoreDateTimeFormat
) {

    /** Indicates a day-shortmonth-year date format. */
    public object DayShortMonthYear : DateTimeFormat(CoreDateTimeFormat.DAYSHORTMONTHYEAR)

    /** Indicates a long date format. */
    public object LongDate : DateTimeFormat(CoreDateTimeFormat.LONGDATE)

    /** Indicates a longmonth-day-year date format. */
    public object LongMonthDayYear : DateTimeFormat(CoreDateTimeFormat.LONGMONTHDAYYEAR)

    /** Indicates a longmonth-year date format. */
    public object LongMonthYear : DateTimeFormat(CoreDateTimeFormat.LONGMONTHYEAR)

    /** Indicates a short date format. */
    public object ShortDate : DateTimeFormat(CoreDateTimeFormat.SHORTDATE)

    /** Indicates a short LE date format. */
    public object ShortDateLe : DateTimeFormat(CoreDateTimeFormat.SHORTDATELE)

    /** Indicates a short LE date + time format with long time representation. */
    public object ShortDateLeLongTime : DateTimeFormat(CoreDateTimeFormat.SHORTDATELELONGTIME)

    /** Indicates a short LE date + time format with long time 24-hour representation. */
    public object ShortDateLeLongTime24 : DateTimeFormat(CoreDateTimeFormat.SHORTDATELELONGTIME24)

    /**
     * Indicates a short LE date + time format with short time representation.
     */
    public object ShortDateLeShortTime : DateTimeFormat(CoreDateTimeFormat.SHORTDATELESHORTTIME)

    /**
     * Indicates a short LE date + time format with short time 24-hour representation.
     */
    public object ShortDateLeShortTime24 : DateTimeFormat(CoreDateTimeFormat.SHORTDATELESHORTTIME24)

    /**
     * Indicates a short date + time format with long time representation.
     */
    public object ShortDateLongTime : DateTimeFormat(CoreDateTimeFormat.SHORTDATELONGTIME)

    /**
     * Indicates a short date + time format with long time 24-hour representation.
     */
    public object ShortDateLongTime24 : DateTimeFormat(CoreDateTimeFormat.SHORTDATELONGTIME24)

    /**
     * Indicates a short date + time format with short time representation.
     */
    public object ShortDateShortTime : DateTimeFormat(CoreDateTimeFormat.SHORTDATESHORTTIME)

    /**
     * Indicates a short date + time format with short time 24-hour representation.
     */
    public object ShortDateShortTime24 : DateTimeFormat(CoreDateTimeFormat.SHORTDATESHORTTIME24)

    /** Indicates a short month-year date format. */
    public object ShortMonthYear : DateTimeFormat(CoreDateTimeFormat.SHORTMONTHYEAR)

    /** Indicates a year-only date format. */
    public object Year : DateTimeFormat(CoreDateTimeFormat.YEAR)

    /**
     * Indicates a time-only format, with long time representation.
     */
    public object LongTime : DateTimeFormat(CoreDateTimeFormat.LONGTIME)

    /** Indicates a time-only format, with short time representation. */
    public object ShortTime : DateTimeFormat(CoreDateTimeFormat.SHORTTIME)

    /**
     * Factory maps each core constant back to the singleton built from it, so
     * convertToPublic(format.coreDateTimeFormat) returns the same object it started from. Keep
     * both sides in step when a format is added.
     */
    public object Factory {
        // The result is always one of the objects above, never null and never a new instance, so
        // callers can compare the results with ===.
        public fun convertToPublic(coreDateTimeFormat: CoreDateTimeFormat): DateTimeFormat {
            // The when has no else branch, so it compiles only while every CoreDateTimeFormat
            // constant has a case. A new core constant stops the build here until it is mapped.
            return when (coreDateTimeFormat) {
                CoreDateTimeFormat.DAYSHORTMONTHYEAR -> DayShortMonthYear
                CoreDateTimeFormat.LONGDATE -> LongDate
                CoreDateTimeFormat.LONGMONTHDAYYEAR -> LongMonthDayYear
                CoreDateTimeFormat.LONGMONTHYEAR -> LongMonthYear
                CoreDateTimeFormat.SHORTDATE -> ShortDate
                CoreDateTimeFormat.SHORTDATELE -> ShortDateLe
                // The LE variants are separate core constants. Each must map to its own LE object
                // and not to the plain ShortDate family, or the round trip breaks.
                CoreDateTimeFormat.SHORTDATELELONGTIME -> ShortDateLeLongTime
                CoreDateTimeFormat.SHORTDATELELONGTIME24 -> ShortDateLeLongTime24
                CoreDateTimeFormat.SHORTDATELESHORTTIME -> ShortDateLeShortTime
                CoreDateTimeFormat.SHORTDATELESHORTTIME24 -> ShortDateLeShortTime24
                CoreDateTimeFormat.SHORTDATELONGTIME -> ShortDateLongTime
                CoreDateTimeFormat.SHORTDATELONGTIME24 -> ShortDateLongTime24
                CoreDateTimeFormat.SHORTDATESHORTTIME -> ShortDateShortTime
                CoreDateTimeFormat.SHORTDATESHORTTIME24 -> ShortDateShortTime24
                CoreDateTimeFormat.SHORTMONTHYEAR -> ShortMonthYear
                CoreDateTimeFormat.YEAR -> Year
                CoreDateTimeFormat.LONGTIME -> LongTime
                CoreDateTimeFormat.SHORTTIME -> ShortTime
            }
        }
    }
}
