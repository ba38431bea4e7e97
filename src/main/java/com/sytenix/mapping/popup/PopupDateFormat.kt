package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupDateFormat

import java.time.format.DateTimeFormatter

/**
 * Each subclass is a singleton, so formatter is built once per format from its pattern.
 * DateTimeFormatter.ofPattern throws IllegalArgumentException on a malformed pattern, which would
 * make that object fail to initialize, so every pattern passed here must be valid.
 */
public sealed class PopupDateFormat(
    internal val corePopupDateFormat: CorePopupDateFormat,
    public val pattern: String
    ) {

    /** Absolute date format with the day of the month as a one or two-digit value, the month as a shortened name, and the year as four digits.*/
    public object DayShortMonthYear : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEAR, pattern = "d MMM yyyy")

    /** Absolute date format with the weekday name, the month as a non-numeric name, the day of the month as a one or two-digit value and the year as four digits.*/
    public object LongDate : PopupDateFormat(CorePopupDateFormat.LONGDATE, pattern = "EEEE, MMMM d, yyyy")

    /** Absolute date format with the month as a non-numeric name, the day of the month as a one or two-digit value, and the year as four digits.*/
    public object LongMonthDayYear: PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEAR, pattern = "MMMM d, yyyy")

    /** Absolute date format with the month as a non-numeric name and the year as four digits.*/
    public object LongMonthYear: PopupDateFormat(CorePopupDateFormat.LONGMONTHYEAR, pattern = "MMMM yyyy")

    /** Absolute date format with the month as a two-digit value, the day of the month as a two-digit value, and the year as four digits.*/
    public object ShortDate: PopupDateFormat(CorePopupDateFormat.SHORTDATE, pattern = "MM/dd/yyyy")

    /** Absolute date format with the day of the month as a two-digit value, the month as a two-digit value, and the year as four digits.*/
    public object ShortDateLe: PopupDateFormat(CorePopupDateFormat.SHORTDATELE, pattern = "dd/MM/yyyy")

    /** Same as [ShortDateLe] format, with the addition of hours, minutes and seconds on a 12-hour clock (1-12) and an AM/PM marker.*/
    public object ShortDateLeLongTime: PopupDateFormat(CorePopupDateFormat.SHORTDATELELONGTIME, pattern = "dd/MM/yyyy hh:mm:ss a")

    /** Same as [ShortDateLeLongTime] format, but instead of using a 12-hour clock (1-12), the hour of the day is expressed as a value from 0 to 23.*/
    public object ShortDateLeLongTime24: PopupDateFormat(CorePopupDateFormat.SHORTDATELELONGTIME24, pattern = "dd/MM/yyyy HH:mm:ss")

    /** Same as [ShortDateLeLongTime] format but without the seconds.*/
    public object ShortDateLeShortTime: PopupDateFormat(CorePopupDateFormat.SHORTDATELESHORTTIME, pattern = "dd/MM/yyyy hh:mm a")

    /** Same as [ShortDateLeShortTime] format, but instead of using a 12-hour clock (1-12), the hour of the day is expressed as a value from 0 to 23.*/
    public object ShortDateLeShortTime24: PopupDateFormat(CorePopupDateFormat.SHORTDATELESHORTTIME24, pattern = "dd/MM/yyyy HH:mm")

    /** Same as [ShortDateLeLongTime] format, but instead of using a day and then a month, month is written before day.*/
    public object ShortDateLongTime: PopupDateFormat(CorePopupDateFormat.SHORTDATELONGTIME, pattern = "MM/dd/yyyy hh:mm:ss a")

    /** Same as [ShortDateLongTime] format, but instead of using a 12-hour clock (1-12), the hour of the day is expressed as a value from 0 to 23.*/
    public object ShortDateLongTime24: PopupDateFormat(CorePopupDateFormat.SHORTDATELONGTIME24, pattern = "MM/dd/yyyy HH:mm:ss")

    /** Same as [ShortDateLongTime] format but without the seconds.*/
    public object ShortDateShortTime: PopupDateFormat(CorePopupDateFormat.SHORTDATESHORTTIME, pattern = "MM/dd/yyyy hh:mm a")

    /** Same as [ShortDateShortTime] format, but instead of using a 12-hour clock (1-12), the hour of the day is expressed as a value from 0 to 23.*/
    public object ShortDateShortTime24: PopupDateFormat(CorePopupDateFormat.SHORTDATESHORTTIME24, pattern = "MM/dd/yyyy HH:mm")

    /** Absolute date format with the month as a shortened name and the year as four digits.*/
    public object ShortMonthYear: PopupDateFormat(CorePopupDateFormat.SHORTMONTHYEAR, pattern = "MMM yyyy")

    /** Absolute date format with the year as four digits.*/
    public object Year: PopupDateFormat(CorePopupDateFormat.YEAR, pattern = "yyyy")

    /** An unknown format, with an empty pattern.*/
    public object Unknown: PopupDateFormat(CorePopupDateFormat.UNKNOWN, pattern = "")

    /**
     * The formatter used to format the date according to the specified formatting pattern.
     */
    public val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)

    /**
     * Every core value maps to exactly one singleton here, and pattern and formatter are fixed per
     * singleton, so two popups using the same core format share one formatter.
     */
    internal object Factory {
        fun convertToPublic(
            corePopupDateFormat: CorePopupDateFormat
        ): PopupDateFormat {
            // The when has no else branch, so a new core date format stops compilation until it is
            // mapped here.
            return when (corePopupDateFormat) {
                CorePopupDateFormat.DAYSHORTMONTHYEAR -> DayShortMonthYear
                CorePopupDateFormat.LONGDATE -> LongDate
                CorePopupDateFormat.LONGMONTHDAYYEAR -> LongMonthDayYear
                CorePopupDateFormat.LONGMONTHYEAR -> LongMonthYear
                CorePopupDateFormat.SHORTDATE -> ShortDate
                CorePopupDateFormat.SHORTDATELE -> ShortDateLe
                CorePopupDateFormat.SHORTDATELELONGTIME -> ShortDateLeLongTime
                CorePopupDateFormat.SHORTDATELELONGTIME24 -> ShortDateLeLongTime24
                CorePopupDateFormat.SHORTDATELESHORTTIME -> ShortDateLeShortTime
                CorePopupDateFormat.SHORTDATELESHORTTIME24 -> ShortDateLeShortTime24
                CorePopupDateFormat.SHORTDATELONGTIME -> ShortDateLongTime
                CorePopupDateFormat.SHORTDATELONGTIME24 -> ShortDateLongTime24
                CorePopupDateFormat.SHORTDATESHORTTIME -> ShortDateShortTime
                CorePopupDateFormat.SHORTDATESHORTTIME24 -> ShortDateShortTime24
                CorePopupDateFormat.SHORTMONTHYEAR -> ShortMonthYear
                CorePopupDateFormat.YEAR -> Year
                CorePopupDateFormat.UNKNOWN -> Unknown
            }
        }
    }

}
