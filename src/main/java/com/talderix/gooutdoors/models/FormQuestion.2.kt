package com.talderix.gooutdoors.models

import android.os.Parcelable
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.toDate
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable
import java.time.LocalDate
import kotlin.math.abs

open class FormQuestion(
    var acceptDecimal: Boolean = false,
    var addressAutoComplete: Boolean = false,
    var type: String? = null,
    var label: String? = null,
    var pickerOptions: List<String> = emptyList(),
    var placeholder: String? = null,
    var placeholderKey: String? = null,
    var remoteId: Long? = null,
    var isHidden: Boolean = false,
    var unit: String? = null,
    var isMultiline: Boolean = false,
    var format: String? = null,
    var otherLabel: String? = null,
    var minValue: Double? = null,
    var maxValue: Double? = null,
    var id: Int? = null,
    var minLength: Long? = null,
    var hint: String? = null,
    var isRequired: Boolean = false,
    var timestamp: Long = 0,
    private var questionType: Int = 0,
    var allowsMultipleFiles: Boolean = false,
    var allowsOther: Boolean = false,
    var dataSource: String? = null,
    var allowsNone: Boolean = false,
    var isLocked: Boolean = false,
    var pageIndex: Int = 0,
    var fileLimit: Int? = null,
    var precision: Int? = null,
    var dataKey: String? = null,
    var minimumDaysInFuture: Int? = null,
    var dataValue: String? = null,
    var helpUrl: String? = null,
    var defaultValue: String? = null,
    var errorMessage: String? = null,
    var maxLength: Long? = null,
    var minDateOffset: Long? = null,
    var versionNumber: Long? = null,
    var showsTime: Boolean = false,
    var isReadOnly: Boolean = false,
    var isMultiSelect: Boolean = false,
    var isCalculated: Boolean = false,
    var isLinked: Boolean = false,
    var validationRegex: String? = null,
    var groupKey: String? = null,
    var name: String? = null,
    var isSubmitted: Boolean = false,
    var isEnabled: Boolean = false,
    var isEditable: Boolean = false,
    var isAnswered: Boolean = false,
    var answer: String? = null,
    @Ignore
    var additionalFormAnswers: MutableMap<String, String> = mutableMapOf(),
    var choiceMap: RealmDictionary<String> = realmDictionaryOf(),
    var restrictFutureDates: Boolean = false,
    var maxDaysInFuture: Int? = null,
    var isSearchable: Boolean = false,
    var maxDaysInPast: Int? = null,
    var minDate: RealmInstant? = null,
    var maxDate: RealmInstant? = null,
) :
    Serializable, Parcelable, GsonPostProcessable, EmbeddedRealmObject, IdentifiedItem {

    // Returns the candidate inside [lowLimit, highLimit] nearest to today, with a limit added as a
    // candidate when some date reaches past it; null when nothing qualifies and neither limit is
    // today.
    private fun getClosestDateInRange(
        dates: List<LocalDate>,
        lowLimit: LocalDate,
        highLimit: LocalDate,
        findMin: Boolean
    ): LocalDate? {
        val filtered = dates.toMutableList()
        // With no candidates the limit itself is returned, so without minDate or maxDate this
        // yields LocalDate.MIN or LocalDate.MAX rather than null.
        if (filtered.isEmpty()) return if (findMin) lowLimit else highLimit
        // Validate filtered dates within the lower and upper limits
        val validDates =
            filtered.filter { it >= lowLimit && it <= highLimit }.toMutableList() // Get all valid dates within range
        // Add the lower or upper limit only if strictly needed
        if (findMin && filtered.min() <= lowLimit) {
            // Clamps candidates at or below the lower limit to the limit, so an out-of-range date
            // still yields the boundary.
            validDates += lowLimit
        } else if (!findMin && filtered.max() >= highLimit) {
            validDates += highLimit
        } else if (!findMin && restrictFutureDates && highLimit <= LocalDate.now()) {
            // If restrictFutureDates and the upper limit is today or in the past, include it
            validDates += highLimit
        }
        // Prioritize the valid date closest to today
        return validDates.firstOrNull()?.let { _ ->
            validDates.minByOrNull { abs(LocalDate.now().toEpochDay() - it.toEpochDay()) }
        } ?: if (highLimit == LocalDate.now() || lowLimit == LocalDate.now()) {
            // Today is used only when one of the limits is exactly today.
            LocalDate.now() // Explicit fallback to today's date
        } else {
            null // No valid fallback
        }
    }

    private fun getMaxValidDate(): LocalDate? {
        val now = LocalDate.now()
        var maxPlusDate: LocalDate? = null
        if (maxDaysInFuture != null) {
            // Example: maxDaysInFuture = 30 with no maxDate gives today+30, which lies inside the
            // open range and is returned.
            maxPlusDate = now.plusDays(maxDaysInFuture!!.toLong())
        }

        // A null result from the conversion leaves this bound open at LocalDate.MAX.
        val validMaxDate = AppUtils.dateToLocalDate(LocalDate.now(), this.maxDate?.toDate()) ?: LocalDate.MAX
        val validMinDate =
            AppUtils.dateToLocalDate(LocalDate.now(), this.minDate?.toDate()) ?: LocalDate.MIN
        // If restrictFutureDates is true, we should forbid all future dates
        var optionals: List<LocalDate> = listOf()
        // Restricting future dates replaces the maxDaysInFuture offset with today as the only
        // candidate.
        if (this.restrictFutureDates) {
            optionals = listOfNotNull(now)
        } else {
            optionals = listOfNotNull(maxPlusDate)
        }

        return getClosestDateInRange(optionals, validMinDate, validMaxDate, false)
    }

    private fun getMinValidDate(): LocalDate? {
        val defaultMinDate = minimumDaysInFuture?.let { LocalDate.now().plusDays(it.toLong()) }

        var minimumDaysInPast: LocalDate? = null
        if (maxDaysInPast != null) {
            minimumDaysInPast = LocalDate.now().minusDays(this.maxDaysInPast!!.toLong())
        }

        val validMinDate = AppUtils.dateToLocalDate(LocalDate.now(), this.minDate?.toDate()) ?: LocalDate.MIN
        val validMaxDate =
            AppUtils.dateToLocalDate(LocalDate.now(), this.maxDate?.toDate()) ?: LocalDate.MAX

        // Both offsets compete and the one nearest today wins: minimumDaysInFuture = 2 and
        // maxDaysInPast = 10 give today+2 and today-10, so today+2 is chosen.
        val pastDates = listOfNotNull(defaultMinDate, minimumDaysInPast)

        // When future dates are restricted, a minimum that lands after today is dropped and null
        // is returned.
        return getClosestDateInRange(pastDates, validMinDate, validMaxDate, true)
            ?.takeIf { closestDate -> !restrictFutureDates || closestDate <= LocalDate.now() }
    }

    // The given id is appended after the ids parsed from the JSON; a null parse result leaves only
    // that id.
    private fun getQuestionIdsList(id: Int?, jsonList: String): List<Int> {
        val list: MutableList<Int> = mutableListOf()
        val type = object : TypeToken<List<Int>>() {}.type

        val finalList = ApiService.gson.fromJson<List<Int>>(jsonList, type)

        if (finalList != null) list += finalList
        if (id != null) {
            list += id
        }
        return list
    }

    // Zero declares no special objects such as file descriptors in the parcel.
    final override fun describeContents(): Int {
        return 0
    }
}
