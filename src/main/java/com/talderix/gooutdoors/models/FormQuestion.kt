/*
 * Holds one form question's settings: it is read from JSON by Gson, stored as an embedded Realm
 * object, and passed between Android components as a Parcelable. After Gson fills the fields,
 * gsonPostProcess replaces missing values with defaults and applies a few fixed overrides.
 * Date-picker limits come from validDateRange. It calls getMinValidDate and getMaxValidDate, and
 * both build candidate dates and clamp them through getClosestDateInRange. writeToParcel writes
 * every field in a fixed order with presence flags for nullable values, so the reader behind
 * CREATOR has to read them back in exactly that order.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcelable
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.io.Serializable
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.toDate
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import kotlin.math.abs
import android.graphics.Color
import android.annotation.SuppressLint
import android.os.Parcel
import com.talderix.gooutdoors.services.IntPrimitiveClassProvider
import com.talderix.gooutdoors.services.InstantParcelCreator
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmMap
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.util.Log
import com.google.gson.Gson
import java.util.Date

open class FormQuestion(
    internal var acceptDecimal: Boolean = false,
    private var adminQuestion: Boolean = false,
    var alias: String? = null,
    var answer: String? = null,
    @Ignore
    private var filteredPickerList: List<CodeTableValue> = emptyList(),
    @SerializedName("CodeTable")
    internal var codeTable: String? = null,
    @SerializedName("CodeTableDatabaseTable")
    var codeTableDatabaseTable: String? = null,
    @SerializedName("codeTableId")
    internal var codeTableID: Long? = null,
    var isRequired: Boolean = false,
    internal var label: String? = null,
    @SerializedName("HasFees")
    var hasFees: Boolean = false,
    @SerializedName("CustomText")
    var customText: String? = null,
    @SerializedName("DisplayLabel")
    var displayLabel: String? = null,
    internal var maximumValue: Double? = null,
    internal var minimumValue: Double? = null,
    @SerializedName("noQuestionId")
    internal var noQuestionID: Int? = null,
    var order: Long? = null,
    internal var placeHolderText: String? = null,
    var allowMultiple: Boolean = false,
    @SerializedName("questionId")
    override var id: Long = 0,
    var questionType: Int = 0,
    internal var restrictFutureDates: Boolean = false,
    var easySelectDates: Boolean = false,
    var type: String? = null,
    var isError: Boolean = false,
    @SerializedName("DenyTimeInFuture")
    var denyTimeInFuture: Boolean = false,
    @SerializedName("DateTimeQuestionId")
    private var dateTimeQuestionId: Int = 0,
    @SerializedName("yesQuestionId")
    private var yesQuestionID: Int? = null,
    @SerializedName("maxDaysInPast")
    internal var maxDaysInPast: Int? = null,
    var helpText: String? = null,
    @SerializedName("MaxDaysInFuture")
    internal var maxDaysInFuture: Int? = null,
    @SerializedName("yesQuestionIds")
    private var yesQuestionIDs: String? = null,
    @SerializedName("noQuestionIds")
    internal var noQuestionIDS: String? = null,
    @SerializedName("linkText")
    internal var linkText: String? = null,
    @SerializedName("linkUrl")
    internal var linkURL: String? = null,
    var minimumDigits: Long? = null,
    var maximumDigits: Long? = null,
    @SerializedName("speciesId")
    private var speciesID: Long? = null,
    var defaultTodaysDate: Boolean = false,
    var restrictSpecialCharacters: Boolean = false,
    private var internationalAddress: Boolean = false,
    internal var addressAutoComplete: Boolean = false,
    internal var addressVerification: Boolean = false,
    @SerializedName("DefaultValue")
    var defaultValue: String? = null,
    @SerializedName("imageUrl")
    private var imageURL: String? = null,
    internal var imageLinkText: String? = null,
    internal var hideExempt: Boolean = false,
    @SerializedName("ShowMap")
    var showMap: Boolean = false,
    @SerializedName("EnableSameAsMailing")
    internal var enableSameAsMailing: Boolean = false,
    @SerializedName("EnableAddressCounty")
    var enableAddressCounty: Boolean = false,
    @SerializedName("LabelFontHexColor")
    var labelFontHexColor: String? = null, //hex color for label font
    @Ignore
    var additionalFormAnswers: Map<String, String>? = null,
    @SerializedName("SubQuestionCodeTables")
    var subQuestionCodeTables: @RawValue RealmDictionary<Int> = realmDictionaryOf(),
    @SerializedName("AllowMultipleVehicles")
    internal var allowMultipleVehicles: Boolean = false,
    @SerializedName("MinimumDaysInFuture")
    internal var minimumDaysInFuture: Int? = null,
    @SerializedName("IsMultiSelect")
    internal var isMultiSelect: Boolean = false,
    @SerializedName("FormGalteZoId")
    var formGalteZoId: Int? = null,
    @SerializedName("MaxDate")
    var maxDate: @RawValue RealmInstant? = null,
    @SerializedName("MinDate")
    var minDate: @RawValue RealmInstant? = null
) : Serializable, Parcelable, IdentifiedItem, RealmModelBase(), EmbeddedRealmObject, GsonPostProcessable {

    fun getAllowMultipleVehicles(): Boolean {
        return allowMultipleVehicles
    }

    fun setAllowMultipleVehicles(allowMultipleVehicles: Boolean) {
        this.allowMultipleVehicles = allowMultipleVehicles
    }

    fun getImageURL(): String? {
        return imageURL
    }

    fun getImageLinkText(): String? {
        return imageLinkText
    }

    fun getSpeciesID(): Long? {
        return speciesID
    }

    fun getIsMultiSelect(): Boolean {
        return isMultiSelect
    }

    // The date question a time question is linked to; 0 when none.
    fun getDateTimeQuestionId(): Int {
        return dateTimeQuestionId
    }

    fun getFilteredPickerList(): List<CodeTableValue> {
        return filteredPickerList
    }

    // The list lives only in memory, so it is lost when the object is reloaded from Realm, but it
    // survives parcelling.
    fun setFilteredPickerList(filteredPickerList: List<CodeTableValue>) {
        this.filteredPickerList = filteredPickerList
    }

    // Reads the same flag as shouldHidden, and hideQuestion sets it to true.
    val hideExemptQuestion: Boolean
        get() = hideExempt

    // Fills in defaults for values that the JSON response left out
    override fun gsonPostProcess() {
        // Any exception is reported through UtilMethods.captureException instead of stopping
        // parsing, so the steps after the one that threw are skipped for this question.
        try {
            // After this step getNoQuestionID and getYesQuestionID return 0 rather than null, so
            // writeToParcel writes the presence flag 1 for both.
            if (noQuestionID == null) {
                noQuestionID = 0
            }
            if (yesQuestionID == null) {
                yesQuestionID = 0
            }
            // Both town tables collapse to "Towns" and turn on address autocomplete. For example,
            // "TownsForNHAddress" becomes "Towns" with addressAutoComplete true.
            if (codeTable != null && (codeTable == "Towns" || codeTable == "TownsForNHAddress")) {
                codeTable = "Towns"
                addressAutoComplete = true
            }
            // This runs after the zero defaults, so for code table 106 the branch ids are always
            // 58 and 50, whatever the JSON sent.
            if (codeTableID != null && codeTableID!!.toInt() == 106) {
                noQuestionID = 58
                yesQuestionID = 50
            }
            // A missing alias falls back to the id as text, so a question with id 42 gets the
            // alias "42".
            if (alias == null) {
                alias = id.toString()
            }
            // With easy date selection and no minimum date, the current instant becomes minDate,
            // which getMinValidDate and getMaxValidDate then use as their lower limit.
            if (minDate == null && easySelectDates) {
                minDate = RealmInstant
                    .now()
            }
        } catch (ex: Exception) {
            UtilMethods.captureException(ex)
        }
    }

    fun getAcceptDecimal(): Boolean {
        return acceptDecimal
    }

    fun setAcceptDecimal(acceptDecimal: Boolean) {
        this.acceptDecimal = acceptDecimal
    }

    fun getAdminQuestion(): Boolean {
        return adminQuestion
    }

    fun setAdminQuestion(adminQuestion: Boolean) {
        this.adminQuestion = adminQuestion
    }

    fun getRestrictFutureDates(): Boolean {
        return restrictFutureDates
    }

    fun setRestrictFutureDates(restrictFutureDates: Boolean) {
        this.restrictFutureDates = restrictFutureDates
    }

    // The stored Long is narrowed with toInt, so ids outside the Int range are truncated. The
    // setter widens back to Long.
    fun getCodeTableID(): Int? {
        return codeTableID?.toInt()
    }

    fun setCodeTableID(codeTableID: Int?) {
        this.codeTableID = codeTableID?.toLong()
    }

    fun getPlaceHolderText(): String? {
        return placeHolderText
    }

    fun setPlaceHolderText(placeHolderText: String?) {
        this.placeHolderText = placeHolderText
    }

    val answerFormatted2ApiForLocalDate: String?
        get() {
            // A null or blank answer yields "" rather than null. For example, "  " gives "" and
            // "2024-01-01" is returned unchanged.
            var answerFormatted2ApiForLocalDate: String? = ""
            if (!answer.isNullOrBlank()) {
                answerFormatted2ApiForLocalDate = answer
            }
            return answerFormatted2ApiForLocalDate
        }

    fun getLinkURL(): String? {
        return linkURL
    }

    fun getLinkText(): String? {
        return linkText
    }

    fun getLabel(): String? {
        return label
    }

    fun shouldHidden(): Boolean {
        return hideExempt
    }

    fun getCodeTable(): String? {
        return codeTable
    }

    fun setCodeTable(codeTable: String?) {
        this.codeTable = codeTable
    }

    fun getYesQuestionID(): Int? {
        return yesQuestionID
    }

    fun getYesQuestionIDs(): String? {
        return yesQuestionIDs
    }

    fun getNoQuestionIDS(): String? {
        return noQuestionIDS
    }

    fun getNoQuestionID(): Int? {
        return noQuestionID
    }

    // The display order doubles as the question number.
    fun getQuestionNumber(): Long? {
        return order
    }

    fun mIsRequired(): Boolean {
        return isRequired
    }

    // The result comes from the current value held on ValidateQuestionViewType, not from any field
    // of this question.
    fun getViewType(): Int {
        return ValidateQuestionViewType.currentValidateQuestionViewType.ordinal
    }

    fun hideQuestion() {
        hideExempt = true
    }
    // Returns the limit itself when there are no candidates, which can be LocalDate.MIN or MAX.
    // Otherwise it keeps the candidates inside [lowLimit, highLimit] and adds a limit when a
    // candidate reaches past it, then picks the date nearest to today. For example, findMin with
    // candidates [today+5, today-30] and lowLimit MIN keeps both and returns today+5. With
    // [today-30] and lowLimit today-10, only the limit is kept, so it returns today-10.
    private fun getClosestDateInRange(
        dates: List<LocalDate>,
        lowLimit: LocalDate,
        highLimit: LocalDate,
        findMin: Boolean
    ): LocalDate? {
        val filtered = dates.toMutableList()
        if (filtered.isEmpty()) return if (findMin) lowLimit else highLimit
        // Validate filtered dates within the lower and upper limits
        val validDates =
            filtered.filter { it >= lowLimit && it <= highLimit }.toMutableList() // Get all valid dates within range
        // Add the lower or upper limit only if strictly needed
        if (findMin && filtered.min() <= lowLimit) {
            // A limit is added only in the direction being searched, so a candidate beyond the far
            // limit is dropped with nothing taking its place.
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
            LocalDate.now() // Explicit fallback to today's date
        } else {
            null // No valid fallback
        }
    }

    /** The earliest and latest dates the picker allows; LocalDate.MIN or MAX mark an open end. */
    val validDateRange: Pair<LocalDate?, LocalDate?>
        get() = Pair(getMinValidDate(), getMaxValidDate())

    // Uses today plus maxDaysInFuture as the only candidate, clamped between minDate and maxDate.
    // For example, maxDaysInFuture 7 with no date limits gives today+7. With no day limit and no
    // restriction the list is empty, so LocalDate.MAX comes back.
    private fun getMaxValidDate(): LocalDate? {
        val now = LocalDate.now()
        var maxPlusDate: LocalDate? = null
        if (maxDaysInFuture != null) {
            maxPlusDate = now.plusDays(maxDaysInFuture!!.toLong())
        }

        // A null result from the date conversion leaves that side open, using LocalDate.MAX or
        // LocalDate.MIN.
        val validMaxDate = AppUtils.dateToLocalDate(LocalDate.now(), this.maxDate?.toDate()) ?: LocalDate.MAX
        val validMinDate =
            AppUtils.dateToLocalDate(LocalDate.now(), this.minDate?.toDate()) ?: LocalDate.MIN
        // If restrictFutureDates is true, we should forbid all future dates
        var optionals: List<LocalDate> = listOf()
        // The restriction replaces maxDaysInFuture entirely: today becomes the only candidate, so
        // the day count is ignored.
        if (this.restrictFutureDates) {
            optionals = listOfNotNull(now)
        } else {
            optionals = listOfNotNull(maxPlusDate)
        }

        return getClosestDateInRange(optionals, validMinDate, validMaxDate, false)
    }

    // Candidates are today plus minimumDaysInFuture and today minus maxDaysInPast. When both
    // exist, the one nearer to today wins. For example, 5 and 30 give today+5.
    private fun getMinValidDate(): LocalDate? {
        val defaultMinDate = minimumDaysInFuture?.let { LocalDate.now().plusDays(it.toLong()) }

        var minimumDaysInPast: LocalDate? = null
        if (maxDaysInPast != null) {
            minimumDaysInPast = LocalDate.now().minusDays(this.maxDaysInPast!!.toLong())
        }

        val validMinDate = AppUtils.dateToLocalDate(LocalDate.now(), this.minDate?.toDate()) ?: LocalDate.MIN
        val validMaxDate =
            AppUtils.dateToLocalDate(LocalDate.now(), this.maxDate?.toDate()) ?: LocalDate.MAX

        val pastDates = listOfNotNull(defaultMinDate, minimumDaysInPast)

        // When future dates are restricted, a lower bound that falls after today gives null
        // instead of an empty range.
        return getClosestDateInRange(pastDates, validMinDate, validMaxDate, true)
            ?.takeIf { closestDate -> !restrictFutureDates || closestDate <= LocalDate.now() }
    }

    // Parses a JSON integer array with the shared ApiService.gson and appends id last. For
    // example, "[3,4]" with id 7 gives [3, 4, 7]. If Gson returns null, only id, if any, is
    // included. Malformed JSON is not caught here.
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

    // Returns 0 because no file descriptors are written into the parcel.
    final override fun describeContents(): Int {
        return 0
    }
    // A null label becomes "". A required question gets " *", so "Name" becomes "Name *".
    fun getFormLabel(): String = label.orEmpty() + (if (isRequired) " *" else "")

    // Gives null when no color is set. A string that Color.parseColor cannot read throws
    // IllegalArgumentException rather than returning null.
    fun getLabelColor(): Int? =
        labelFontHexColor?.run { Color.parseColor(labelFontHexColor) } ?: null
    final override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Booleans are written as ints, 1 or 0. Adding, removing or reordering any write here
        // shifts every later field for the reader.
        dest.writeInt(if (this.acceptDecimal) 1 else 0)
        dest.writeInt(if (this.adminQuestion) 1 else 0)
        dest.writeString(this.alias)
        dest.writeString(this.answer)
        // The count comes first, so the reader knows how many CodeTableValue entries follow, each
        // written by its own writeToParcel.
        dest.writeInt(this.filteredPickerList.size)
        for (listElement in this.filteredPickerList) {
            listElement.writeToParcel(dest, flags)
        }
        dest.writeString(this.codeTable)
        dest.writeString(this.codeTableDatabaseTable)

        // Nullable values use a presence int followed by the value only when it is present. A null
        // codeTableID writes just 0, and 12 writes 1 and then 12L.
        if (codeTableID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(codeTableID as Long)
        }

        dest.writeInt(if (this.isRequired) 1 else 0)
        dest.writeString(this.label)
        dest.writeInt(if (this.hasFees) 1 else 0)
        dest.writeString(this.customText)
        dest.writeString(this.displayLabel)

        if (maximumValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maximumValue as Double)
        }

        if (minimumValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minimumValue as Double)
        }

        if (noQuestionID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(noQuestionID as Int)
        }

        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(order as Long)
        }

        dest.writeString(this.placeHolderText)
        dest.writeInt(if (this.allowMultiple) 1 else 0)
        dest.writeLong(this.id)
        dest.writeInt(this.questionType)
        dest.writeInt(if (this.restrictFutureDates) 1 else 0)
        dest.writeInt(if (this.easySelectDates) 1 else 0)
        dest.writeString(this.type)
        dest.writeInt(if (this.isError) 1 else 0)
        dest.writeInt(if (this.denyTimeInFuture) 1 else 0)
        // This id is never null, so it goes out with no presence flag.
        dest.writeInt(this.dateTimeQuestionId)

        if (yesQuestionID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(yesQuestionID as Int)
        }

        if (maxDaysInPast == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDaysInPast as Int)
        }

        dest.writeString(this.helpText)

        if (maxDaysInFuture == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDaysInFuture as Int)
        }

        dest.writeString(this.yesQuestionIDs)
        dest.writeString(this.noQuestionIDS)
        dest.writeString(this.linkText)
        dest.writeString(this.linkURL)

        if (minimumDigits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(minimumDigits as Long)
        }

        if (maximumDigits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(maximumDigits as Long)
        }

        if (speciesID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(speciesID as Long)
        }

        dest.writeInt(if (this.defaultTodaysDate) 1 else 0)
        dest.writeInt(if (this.restrictSpecialCharacters) 1 else 0)
        dest.writeInt(if (this.internationalAddress) 1 else 0)
        dest.writeInt(if (this.addressAutoComplete) 1 else 0)
        dest.writeInt(if (this.addressVerification) 1 else 0)
        dest.writeString(this.defaultValue)
        dest.writeString(this.imageURL)
        dest.writeString(this.imageLinkText)
        dest.writeInt(if (this.hideExempt) 1 else 0)
        dest.writeInt(if (this.showMap) 1 else 0)
        dest.writeInt(if (this.enableSameAsMailing) 1 else 0)
        dest.writeInt(if (this.enableAddressCounty) 1 else 0)
        dest.writeString(this.labelFontHexColor)

        // The map is written as a flag, then the size, then each key followed by its value.
        if (additionalFormAnswers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(additionalFormAnswers!!.size)
            for ((key, value) in additionalFormAnswers!!.entries) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        // The Realm dictionary is written by IntPrimitiveClassProvider in whatever layout it uses,
        // and the reader has to match that layout at this exact position.
        IntPrimitiveClassProvider.write(subQuestionCodeTables, dest, flags)
        dest.writeInt(if (this.allowMultipleVehicles) 1 else 0)

        if (minimumDaysInFuture == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minimumDaysInFuture as Int)
        }

        dest.writeInt(if (this.isMultiSelect) 1 else 0)

        if (formGalteZoId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(formGalteZoId as Int)
        }

        // maxDate is written before minDate, and the reader must take them in the same order.
        InstantParcelCreator.write(maxDate, dest, flags)
        InstantParcelCreator.write(minDate, dest, flags)
    }
    // Maps questionType to the FieldType whose ordinal equals it, so 0 gives the first constant. A
    // value out of range gives null, and reordering FieldType changes which type every stored
    // number means.
    val qType: FieldType?
        get() = FieldType.values().find { it.ordinal == questionType }









    // Realm companion work is delegated to RealmModelCompanion for this class. @JvmField exposes
    // CREATOR as a static field, which is where Android's Parcel looks for it.
    companion object : RealmObjectCompanion by RealmModelCompanion(FormQuestion::class) {
        @JvmField
        val CREATOR: Parcelable.Creator<FormQuestion> = FormQuestionCreator()
    }
}
