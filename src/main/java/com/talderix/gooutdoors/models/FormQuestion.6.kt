package com.talderix.gooutdoors.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import java.io.Serializable
import java.time.LocalDate

open public class FormQuestion : EmbeddedRealmObject, IdentifiedItem, Parcelable, Serializable, GsonPostProcessable {
    @SerializedName("DefaultValue") var defaultValue: String? = null
    var maxValue: Int? = null
    var minValue: Int? = null
    @SerializedName("CharacterCount") var characterCount: Int? = null
    @SerializedName("Fields") var fields: RealmList<FormQuestionFieldDetails> = realmListOf()
    @SerializedName("QueryChildCodeTables") var queryChildCodeTables: RealmDictionary<RealmList<CodeTableDetailsDTO>> = realmDictionaryOf()
    @SerializedName("Year") var year: Int? = null
    @SerializedName("Day") var day: Int? = null
    @SerializedName("Month") var month: Int? = null
    @SerializedName("DateValue") var dateValueString: String? = null
    @SerializedName("QuestionSetGuid") var questionSetGuid: String? = null
    @SerializedName("ChangeAlias") var changeAlias: String? = null
    @io.realm.kotlin.types.annotations.Ignore var additionalFormAnswers: Map<String, String>? = null
    var answerAlias: String = ""
    @SerializedName("AnswerComplete") var answerComplete: Boolean = false
    @SerializedName("Base64Image") var base64Image: String? = null
    @SerializedName("CalendarDayOfWeek") var calendarDayOfWeek: Int = 0
    @SerializedName("CalendarDays") var calendarDays: String? = null
    @SerializedName("CalendarLicense") var calendarLicense: String? = null
    @SerializedName("CalendarSchedules") var calendarSchedules: String = ""
    @SerializedName("CallDriversTax") var callDriversTax: Boolean = false
    @SerializedName("CallDriverTaxDescription") var callDriverTaxDescription: String? = null
    @SerializedName("CallDriverTaxShortDescription") var callDriverTaxShortDescription: String? = null
    @SerializedName("MiscQuestionTypeID") var miscQuestionTypeID: Int = 0
    @SerializedName("CodeTableValues") var codeTableValues: RealmList<CodeTableDetailsDTO> = realmListOf()
    @SerializedName("Days") var days: RealmList<Double> = realmListOf()
    @SerializedName("DBAddressGuid") var dbAddressGuid: String? = null
    @SerializedName("GPSCoordinatesPresent") var gpsCoordinatesPresent: Boolean = false
    @SerializedName("IsBootstrap") var isBootstrap: Boolean = false
    @SerializedName("IsReadOnly") var isReadOnly: Boolean = false
    @SerializedName("IsWrapperQuestion") var isWrapperQuestion: Boolean = false
    @SerializedName("LicenseDays") var licenseDaysString: String = ""
    @SerializedName("LicenseInformation") var licenseInformation: String? = null
    @SerializedName("LicenseRequired") var licenseRequired: Boolean = false
    @SerializedName("LicenseScheduleRecords") var licenseScheduleRecords: RealmList<LicenseScheduleRecordDTO>? = realmListOf()
    @SerializedName("Limit") var limit: String? = null
    @SerializedName("Locations") var locations: RealmList<LocationDTO> = realmListOf()
    @SerializedName("StateForTax") var stateForTax: String? = null
    @SerializedName("TaxBilled") var taxBilled: String? = null
    @SerializedName("TaxExpected") var taxExpected: String? = null
    @SerializedName("TaxPayerID") var taxPayerID: Int = 0
    @SerializedName("TaxRate") var taxRate: Double = 0.0
    @SerializedName("TaxType") var taxType: String = ""
    @SerializedName("TaxTypeShortDesc") var taxTypeShortDesc: String = ""
    @SerializedName("Timezone") var timezoneString: String? = null
    @SerializedName("Value") var value: String? = null
    @SerializedName("FormGUID") var formGuid: String? = null
    @SerializedName("GalteZo") var isGalteZo: Boolean = false
    @SerializedName("IsBillingQuestion") var isBillingQuestion: Boolean = false
    @SerializedName("QuestionDescription") var questionDescription: String = ""
    @SerializedName("QuestionGuid") var questionGuid: String = ""
    @SerializedName("QuestionID") override var id: Int = 0
    @SerializedName("QuestionSetCode_ID") var questionSetCodeId: Int = 0
    @SerializedName("QuestionStyle") var questionStyle: String? = null
    @SerializedName("QuestionText") var questionText: String = ""
    @SerializedName("RefCode_ID") var refCodeId: Int = 0
    /**
     * Questions nest through this list. Each sub-question is embedded, so it is stored with its
     * parent and cannot be stored on its own.
     */
    @SerializedName("SubQuestions") var subQuestions: RealmList<FormQuestion> = realmListOf()
    @SerializedName("ValueDelimiter") var valueDelimiter: String = ""
    @SerializedName("AllCustomTypesViable") var allCustomTypesViable: Boolean = false
    var hidden: Boolean = false
    @SerializedName("Aliases") var aliases: RealmList<String> = realmListOf()
    @SerializedName("IncidentYear") var incidentYear: Int = 0
    /**
     * The value is filled from JSON here, but gsonPostProcess may replace it with an empty
     * dictionary afterward.
     */
    @SerializedName("SubQuestionCodeTables") var subQuestionCodeTables: RealmDictionary<Int> = realmDictionaryOf()
    @SerializedName("ExpirationDate") var expirationDate: String = ""
    var upload: Upload? = null
    @SerializedName("CalendarVisible") var calendarVisible: Boolean = false
    /**
     * Not persisted. Attachments added here are lost when the question is reloaded from Realm.
     */
    @io.realm.kotlin.types.annotations.Ignore var attachments: ArrayList<Attachment>? = ArrayList()
    var isError: Boolean = false
    @SerializedName("IncidentCount") open var incidentCount: Int = 0
    @SerializedName("AllowDeny") open var allowDeny: Boolean = false
    /**
     * Not persisted. It is only valid for the view built during the current session.
     */
    @io.realm.kotlin.types.annotations.Ignore var childViewIndex: Int = 0
    @SerializedName("SectionHead") open var isSectionHead: Boolean = false
    @SerializedName("QuestionSetHead") open var isHeader: Boolean = false
    @SerializedName("Dependent") var isDependent: Boolean = false
    @SerializedName("MatchBasis") var matchBasis: String? = null
    @SerializedName("QuestionSetAmendable") var isQuestionSetAmendable: Boolean = false
    @SerializedName("IncidentCredit") var incidentCredit: String = ""
    @SerializedName("AutoSelect") var isAutoSelect: Boolean = false
    @SerializedName("LastYearErrors") var lastYearErrors: String = ""
    @SerializedName("State") var state: String = ""
    @SerializedName("AlphaOnly") var alphaNumericOnly: Boolean = false
    @SerializedName("Sort") var isSort: Int = 0
    /**
     * This is also embedded. The copy lives inside this question, separate from any other stored
     * question.
     */
    @SerializedName("OrgQuestion") var orgQuestion: FormQuestion? = null
    @SerializedName("OrgQuestionId") override var orgQuestionId: Int = 0
    @SerializedName("Discount") var discount: Double = 0.0
    @SerializedName("DiscountUI") var discountUI: String = ""
    @SerializedName("DiscountQuantity") var discountQuantity: Int = 0
    @SerializedName("MortgageeId") var mortgageeId: String? = null
    @SerializedName("MortgageeDescription") open var mortgageeDescription: String? = null
    var li: List<String> = ArrayList()
    open var modType: String = Constants.MOD_UNKNOWN
    var isRequired: Boolean = false
    var type: String? = ""
    var resultingPrice: Double? = null
    var acceptDecimal: Boolean = false
    @SerializedName("yesQuestionId") var yesQuestionID: Int? = null
    @SerializedName("yesQuestionIds") var yesQuestionIDs: String? = null
    var addressAutoComplete: Boolean = false
    var addressVerification: Boolean = false
    @SerializedName("IsMultiSelect") var isMultiSelect: Boolean = false
    open var onChildViewCreated: ((SpecialHelper.QuestionViewHolder, FormQuestion, answerData: Any?) -> Unit)? = null

    var rawJson: String? = null

    var additionalData: Map<String, ArrayList<String>?> = HashMap()

    /**
     * Holds "Any Other" until allowAnyOtherValue replaces it. getAnyOtherValue always returns the
     * Kotlin String form.
     */
    private var AnyOtherValue = java.lang.String("Any Other")
    fun allowAnyOtherValue(value: String) {
        AnyOtherValue = java.lang.String(value)
    }

    fun getAnyOtherValue(): String {
        return AnyOtherValue.toString()
    }

    /**
     * Worked cases: if both bounds are known, the pair is returned as it is. If only the minimum
     * is known, the pair is (min, min). If neither is known, the pair is (null, null), so callers
     * must still handle null.
     */
    val validDateRange: Pair<LocalDate?, LocalDate?>
        get() {
            var minDate = minValidDate
            var maxDate = maxValidDate
            // When only one bound is known, the range collapses to that single date
            if (minDate != null && maxDate == null) {
                maxDate = minDate
            } else if (minDate == null && maxDate != null) {
                minDate = maxDate
            }
            return Pair(minDate, maxDate)
        }

    /**
     * Merges the single yesQuestionID and the yesQuestionIDs string into one list, so callers read
     * both JSON shapes the same way.
     */
    val yesQuestionIds: List<Int>
        get() = getQuestionIdsList(yesQuestionID, yesQuestionIDs)

    /**
     * Gson writes a JSON null straight into the field and ignores Kotlin's non-null type, so this
     * check is needed even though the type says null cannot happen. Only this dictionary is reset
     * to empty here. The other collections keep whatever Gson put in them.
     */
    override fun gsonPostProcess() {
        // Gson may leave the dictionary null when the JSON omits it
        if (subQuestionCodeTables == null) {
            subQuestionCodeTables = realmDictionaryOf()
        }
    }
}
