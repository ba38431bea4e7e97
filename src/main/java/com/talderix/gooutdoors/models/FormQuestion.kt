package com.talderix.gooutdoors.models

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

@Parcelize
open class FormQuestion(
    private var acceptDecimal: Boolean = false,
    private var adminQuestion: Boolean = false,
    var alias: String? = null,
    var answer: String? = null,
    @Ignore
    private var filteredPickerList: List<CodeTableValue> = emptyList(),
    @SerializedName("CodeTable")
    private var codeTable: String? = null,
    @SerializedName("CodeTableDatabaseTable")
    var codeTableDatabaseTable: String? = null,
    @SerializedName("codeTableId")
    private var codeTableID: Long? = null,
    var isRequired: Boolean = false,
    private var label: String? = null,
    @SerializedName("HasFees")
    var hasFees: Boolean = false,
    @SerializedName("CustomText")
    var customText: String? = null,
    @SerializedName("DisplayLabel")
    var displayLabel: String? = null,
    private var maximumValue: Double? = null,
    private var minimumValue: Double? = null,
    @SerializedName("noQuestionId")
    private var noQuestionID: Int? = null,
    var order: Long? = null,
    private var placeHolderText: String? = null,
    var allowMultiple: Boolean = false,
    @SerializedName("questionId")
    override var id: Long = 0,
    var questionType: Int = 0,
    private var restrictFutureDates: Boolean = false,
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
    private var maxDaysInPast: Int? = null,
    var helpText: String? = null,
    @SerializedName("MaxDaysInFuture")
    private var maxDaysInFuture: Int? = null,
    @SerializedName("yesQuestionIds")
    private var yesQuestionIDs: String? = null,
    @SerializedName("noQuestionIds")
    private var noQuestionIDS: String? = null,
    @SerializedName("linkText")
    private var linkText: String? = null,
    @SerializedName("linkUrl")
    private var linkURL: String? = null,
    var minimumDigits: Long? = null,
    var maximumDigits: Long? = null,
    @SerializedName("speciesId")
    private var speciesID: Long? = null,
    var defaultTodaysDate: Boolean = false,
    var restrictSpecialCharacters: Boolean = false,
    private var internationalAddress: Boolean = false,
    private var addressAutoComplete: Boolean = false,
    private var addressVerification: Boolean = false,
    @SerializedName("DefaultValue")
    var defaultValue: String? = null,
    @SerializedName("imageUrl")
    private var imageURL: String? = null,
    private var imageLinkText: String? = null,
    private var hideExempt: Boolean = false,
    @SerializedName("ShowMap")
    var showMap: Boolean = false,
    @SerializedName("EnableSameAsMailing")
    private var enableSameAsMailing: Boolean = false,
    @SerializedName("EnableAddressCounty")
    var enableAddressCounty: Boolean = false,
    @SerializedName("LabelFontHexColor")
    var labelFontHexColor: String? = null, //hex color for label font
    @Ignore
    var additionalFormAnswers: Map<String, String>? = null,
    @SerializedName("SubQuestionCodeTables")
    var subQuestionCodeTables: @RawValue RealmDictionary<Int> = realmDictionaryOf(),
    @SerializedName("AllowMultipleVehicles")
    private var allowMultipleVehicles: Boolean = false,
    @SerializedName("MinimumDaysInFuture")
    private var minimumDaysInFuture: Int? = null,
    @SerializedName("IsMultiSelect")
    private var isMultiSelect: Boolean = false,
    @SerializedName("FormGalteZoId")
    var formGalteZoId: Int? = null,
    @SerializedName("MaxDate")
    var maxDate: @RawValue RealmInstant? = null,
    @SerializedName("MinDate")
    var minDate: @RawValue RealmInstant? = null
) : Serializable, Parcelable, IdentifiedItem, EmbeddedRealmObject, GsonPostProcessable {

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

    // Kept separate from allowMultiple, which is a public field with its own JSON key.
    fun getIsMultiSelect(): Boolean {
        return isMultiSelect
    }

    fun getFilteredPickerList(): List<CodeTableValue> {
        return filteredPickerList
    }

    fun setFilteredPickerList(filteredPickerList: List<CodeTableValue>) {
        this.filteredPickerList = filteredPickerList
    }

    // Reads the same flag as shouldHidden.
    val hideExemptQuestion: Boolean
        get() = hideExempt

    // Fills in defaults for values that the JSON response left out
    override fun postProcessGson() {
        // Order matters: the null ids are zeroed first, so the codeTableID 106 branch below always
        // wins over both the JSON value and the zero default.
        try {
            if (noQuestionID == null) {
                noQuestionID = 0
            }
            if (yesQuestionID == null) {
                yesQuestionID = 0
            }
            // Both town table names collapse to "Towns", and address autocomplete is switched on
            // whatever the JSON said. The null check is redundant because Kotlin's == is
            // null-safe.
            if (codeTable != null && (codeTable == "Towns" || codeTable == "TownsForNHAddress")) {
                codeTable = "Towns"
                addressAutoComplete = true
            }
            // The stored Long is compared after conversion to Int.
            if (codeTableID != null && codeTableID!!.toInt() == 106) {
                noQuestionID = 58
                yesQuestionID = 50
            }
            // The alias falls back to the question id as text, e.g. id 42 gives "42", so alias is
            // never null after post-processing.
            if (alias == null) {
                alias = id.toString()
            }
            // The current moment becomes the lower date bound only when easy date selection is on
            // and the server sent no MinDate.
            if (minDate == null && easySelectDates) {
                minDate = RealmInstant
                    .now()
            }
        } catch (ex: Exception) {
            // Failures are reported and swallowed. Any defaults applied before the exception keep
            // their new values, and the later ones are skipped.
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

    // Stored as Long to match the JSON field but exposed as Int. toInt keeps only the low 32 bits.
    fun getCodeTableID(): Int? {
        return codeTableID?.toInt()
    }

    // A null argument clears the stored id rather than leaving it unchanged.
    fun setCodeTableID(codeTableID: Int?) {
        this.codeTableID = codeTableID?.toLong()
    }

    fun getPlaceHolderText(): String? {
        return placeHolderText
    }

    fun setPlaceHolderText(placeHolderText: String?) {
        this.placeHolderText = placeHolderText
    }

    // Never null in practice: a null or blank answer yields "", so "  " becomes "". Any other
    // answer is returned unchanged.
    val answerFormatted2ApiForLocalDate: String?
        get() {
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

    fun getQuestionNumber(): Long? {
        return order
    }

    fun mIsRequired(): Boolean {
        return isRequired
    }

    // The view type is not per question. Every instance reports the ordinal of the shared current
    // ValidateQuestionViewType.
    override fun getViewType(): Int {
        return ValidateQuestionViewType.currentValidateQuestionViewType.ordinal
    }

    // This sets the same flag read by shouldHidden and hideExemptQuestion, so both return true
    // afterwards.
    fun hideQuestion() {
        hideExempt = true
    }
}
