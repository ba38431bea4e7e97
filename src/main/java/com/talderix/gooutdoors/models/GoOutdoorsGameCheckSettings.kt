/*
 * Holds one block of game-check configuration as a Realm embedded object whose properties Gson
 * fills from JSON. Most properties pair a JSON key from @SerializedName with a Kotlin default that
 * stays in place when the key is absent; properties without the annotation use their own Kotlin
 * names as keys. After parsing, gsonPostProcess should run before the lists are read, because it
 * swaps nulls in four RealmList fields for empty lists. getSyncOnDemand and setSyncOnDemand
 * convert between those stored strings and SyncCategory values. Realm does not store fields marked
 * @Ignore, and the small methods either derive a value from one field or return a fixed constant.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.content.Context
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

open class GoOutdoorsGameCheckSettings : Serializable, RealmModelBase(), EmbeddedRealmObject, GsonPostProcessable, SyncSettings {

    /**
     * Server-side identifier; 0 when the payload omits it. Because the object is embedded, this is
     * an ordinary field and not a Realm primary key.
     */
    @SerializedName("Id")
    var id: Int = 0

    /**
     * From here to the suffixUT pair, each group is a prefix string and a suffix string, read from
     * its _HarvestTagPrefix and _HarvestTagSuffix keys; a missing key leaves the empty string.
     */
    @SerializedName("LW_HarvestTagPrefix")
    var prefixLW: String = ""

    @SerializedName("LW_HarvestTagSuffix")
    var suffixLW: String = ""

    @SerializedName("AP_HarvestTagPrefix")
    var prefixAP: String = ""

    @SerializedName("AP_HarvestTagSuffix")
    var suffixAP: String = ""

    @SerializedName("CS_HarvestTagPrefix")
    var prefixCS: String = ""

    @SerializedName("CS_HarvestTagSuffix")
    var suffixCS: String = ""

    @SerializedName("OT_HarvestTagPrefix")
    var prefixOT: String = ""

    @SerializedName("OT_HarvestTagSuffix")
    var suffixOT: String = ""

    /**
     * These five switches are independent and stay false unless the payload sets them to true.
     */
    @SerializedName("AutoFillHarvestLocation")
    var autoFillHarvestLocation: Boolean = false

    @SerializedName("AutoFillHarvestWeapon")
    var autoFillHarvestWeapon: Boolean = false

    @SerializedName("AutoFillHarvestSex")
    var autoFillHarvestSex: Boolean = false

    @SerializedName("AutoFillHarvestDate")
    var autoFillHarvestDate: Boolean = false

    @SerializedName("DeleteReportedHarvestCard")
    var deleteReportedHarvestCard: Boolean = false

    /**
     * This pair and the three after it use keys with an _Agency_ infix that the property names
     * leave out, so match payloads by key rather than by property name.
     */
    @SerializedName("FWP_Agency_HarvestTagPrefix")
    var prefixFWP: String = ""

    @SerializedName("FWP_Agency_HarvestTagSuffix")
    var suffixFWP: String = ""

    @SerializedName("WMA_Agency_HarvestTagPrefix")
    var prefixWMA: String = ""

    @SerializedName("WMA_Agency_HarvestTagSuffix")
    var suffixWMA: String = ""

    @SerializedName("WHF_Agency_HarvestTagPrefix")
    var prefixWHF: String = ""

    @SerializedName("WHF_Agency_HarvestTagSuffix")
    var suffixWHF: String = ""

    @SerializedName("WPS_Agency_HarvestTagPrefix")
    var prefixWPS: String = ""

    @SerializedName("WPS_Agency_HarvestTagSuffix")
    var suffixWPS: String = ""

    @SerializedName("PFC_HarvestTagPrefix")
    var prefixPFC: String = ""

    @SerializedName("PFC_HarvestTagSuffix")
    var suffixPFC: String = ""

    @SerializedName("DW_HarvestTagPrefix")
    var prefixDW: String = ""

    @SerializedName("DW_HarvestTagSuffix")
    var suffixDW: String = ""

    /**
     * Keys of the DW_xx_ form carry a two-letter code, while the property names spell the region
     * out; for example, DW_CO_HarvestTagPrefix fills prefixColorado.
     */
    @SerializedName("DW_CO_HarvestTagPrefix")
    var prefixColorado: String = ""

    @SerializedName("DW_CO_HarvestTagSuffix")
    var suffixColorado: String = ""

    @SerializedName("DW_CT_HarvestTagPrefix")
    var prefixConnecticut: String = ""

    @SerializedName("DW_CT_HarvestTagSuffix")
    var suffixConnecticut: String = ""

    @SerializedName("CFW_HarvestTagPrefix")
    var prefixCFW: String = ""

    @SerializedName("CFW_HarvestTagSuffix")
    var suffixCFW: String = ""

    @SerializedName("DW_KY_HarvestTagPrefix")
    var prefixKentucky: String = ""

    @SerializedName("DW_KY_HarvestTagSuffix")
    var suffixKentucky: String = ""

    @SerializedName("DW_NY_HarvestTagPrefix")
    var prefixNewYork: String = ""

    @SerializedName("DW_NY_HarvestTagSuffix")
    var suffixNewYork: String = ""

    @SerializedName("DW_NC_HarvestTagPrefix")
    var prefixNorthCarolina: String = ""

    @SerializedName("DW_NC_HarvestTagSuffix")
    var suffixNorthCarolina: String = ""

    @SerializedName("DW_OH_HarvestTagPrefix")
    var prefixOhio: String = ""

    @SerializedName("DW_OH_HarvestTagSuffix")
    var suffixOhio: String = ""

    @SerializedName("DW_AR_HarvestTagPrefix")
    var prefixArkansas: String = ""

    @SerializedName("DW_AR_HarvestTagSuffix")
    var suffixArkansas: String = ""

    @SerializedName("DW_IA_HarvestTagPrefix")
    var prefixIowa: String = ""

    @SerializedName("DW_IA_HarvestTagSuffix")
    var suffixIowa: String = ""

    @SerializedName("DW_FL_HarvestTagPrefix")
    var prefixFlorida: String = ""

    @SerializedName("DW_FL_HarvestTagSuffix")
    var suffixFlorida: String = ""

    @SerializedName("DW_SC_HarvestTagPrefix")
    var prefixSouthCarolina: String = ""
    @SerializedName("DW_SC_HarvestTagSuffix")
    var suffixSouthCarolina: String = ""

    @SerializedName("DW_MN_HarvestTagPrefix")
    var prefixMinnesota: String = ""

    @SerializedName("DW_MN_HarvestTagSuffix")
    var suffixMinnesota: String = ""

    @SerializedName("TX_HarvestTagPrefix")
    var prefixTX: String = ""

    @SerializedName("TX_HarvestTagSuffix")
    var suffixTX: String = ""

    @SerializedName("UT_HarvestTagPrefix")
    var prefixUT: String = ""

    @SerializedName("UT_HarvestTagSuffix")
    var suffixUT: String = ""

    /**
     * The length settings are plain integers defaulting to 0; nothing in this class checks them
     * against each other or against harvestTagUseLeadingZeros.
     */
    @SerializedName("HarvestTagLength")
    var harvestTagLength: Int = 0

    @SerializedName("HarvestTagUseLeadingZeros")
    var harvestTagUseLeadingZeros: Boolean = false

    @SerializedName("HarvestTagLeadingZerosLength")
    var harvestTagLeadingZerosLength: Int = 0

    /**
     * Private, so only this class can reach the raw format string through Kotlin; Gson still fills
     * it because it reads and writes fields by reflection whatever their visibility.
     */
    @SerializedName("HarvestTagFormat")
    private var harvestTagFormat: String = ""
    /**
     * This field has no key and Realm does not store it. Gson fills it only if a payload uses the
     * property name itself as a key, so otherwise it stays empty until other code assigns it.
     */
    @Ignore
    var harvestTagFormatM: MutableList<String> = mutableListOf()

    @SerializedName("UseButtonsForGameCheck")
    var useButtonsForGameCheck: Boolean = false

    @SerializedName("PromptToEditProfileOnGameCheck")
    var promptToEditProfileOnGameCheck: Boolean = false

    @SerializedName("EnableDHR")
    var dhrEnable: Boolean = false

    @SerializedName("DHR_CustomMessage")
    var dhrCustomMessage: String = ""

    /**
     * The property names here differ from their keys: EnableCDMAP, CDMAPAPIKey and
     * CDMapPreferredLangs fill sdkEnable, sdkAPIKey and sdkPreferredLanguages.
     */
    @SerializedName("EnableCDMAP")
    var sdkEnable: Boolean = false

    @SerializedName("CDMAPAPIKey")
    var sdkAPIKey: String = ""

    @SerializedName("CDMapPreferredLangs")
    var sdkPreferredLanguages: String = ""

    /**
     * Realm stores this list with the parent object; it starts as an empty unmanaged list.
     */
    @SerializedName("Forms")
    var forms: RealmList<Int> = realmListOf()

    var synchUnitRecords: Boolean = false
    var ignoreHuntingUnit: Boolean = false

    @SerializedName("UseDropDown")
    var useDropDownInGameCheck: Boolean = false

    @SerializedName("OverrideTagColor")
    var isColoredHarvestTag: Boolean = false

    @Ignore
    public var useLivestockFulfillErrorMessage: Boolean = false

    @Ignore
    public var livestockFulfillErrorMessage: String = ""

    /**
     * The key ReportHarvestDates fills dateOfHarvestInCalendar, and ReportHuntingDates fills
     * dateOfHuntedInCalendar. Both are kept as raw text, and this class does no date parsing on
     * them.
     */
    @SerializedName("ShowDateReportedAsViewing")
    var showDateOfHarvestInCalendar: Boolean = false

     @SerializedName("ReportHarvestDates")
    var dateOfHarvestInCalendar: String = ""

    @SerializedName("ReportHuntingDates")
    var dateOfHuntedInCalendar: String = ""

    /**
     * The key LiveHunting24HourPicker fills the property named isHuntingAM_PM_TimeFormat. The
     * value is copied as-is, with no inversion in this class.
     */
    @SerializedName("LiveHunting24HourPicker")
    var isHuntingAM_PM_TimeFormat: Boolean = false

    @SerializedName("HarvestTimesFreeText")
    var setHarvestTimesFreeText: Boolean = false

    @SerializedName("ShowLegalHuntTimesRibbons")
    var showLegalHuntTimesRibbons: Boolean = false

    /**
     * Nullable with a null default, so callers can tell a missing key from an explicit 0.
     */
    @SerializedName("GateTagStartNumber")
    var gateTagStartNumber: Int? = null

    @SerializedName("GateTagMaxLength")
    var gateTagMaxLength: Int? = null

     @SerializedName("GateTagRemoveLeadingCharactersInScanned")
    var gateTagRemoveLeadingCharactersInScanned: String = ""

    /**
     * Kept as one raw string; nothing in this class splits it on commas.
     */
    @SerializedName("GateTagAgencyFeeCodesListCommaSeparated")
    var gateTagAgencyFeeCodesListCommaSeparated: String = ""

    @SerializedName("GateTagAgencyFeeCodesSelectedOnStart")
    var gateTagAgencyFeeCodesSelectedOnStart: Boolean = false

    @SerializedName("AgencyFeeCodeShowFullNames")
    var isAgencyFeeCodeShowFullNames: Boolean = false

    @SerializedName("ShowGateTagFeeCodeInCalendar")
    var showDateReportedInCalendarForFee: Boolean = false

    @SerializedName("ShowGateTagClientNumberInScanInput")
    var showClientNumberInScanInput: Boolean = false

    @SerializedName("DisableWeaponSelectionGTs")
    var disableWeaponSelectionOnGate: Boolean = false

    @SerializedName("NotifyAgenciesOfDHR")
    var notifyAgenciesOfDhr: Boolean = false

    @SerializedName("DisableWMAEmail")
    var disableWMAEmail: Boolean = false

   @SerializedName("DisabledLocationOptInDialog")
    var disableLocationOptInDialog: Boolean = false

    @SerializedName("WMAGateTagScanCaptureImage")
    var wmaGateTagScanCaptureImage: Boolean = false

    @SerializedName("WMAGateTagScanSubmitText")
    var wmaGateTagScanSubmitText: String = ""

    @SerializedName("WMAGateTagScanAddantionalFiltering")
    var wmaGateTagScanAddantionalFiltering: Boolean = false

    /**
     * Starts as a new WMAAdditionalFilter. An explicit JSON null replaces it with null, which is
     * why the type is nullable.
     */
    @SerializedName("WMAAdditionalFilter")
    var wmaAdditionalFilter: WMAAdditionalFilter? = WMAAdditionalFilter()
    /**
     * Neither flag has a key, so Gson uses the property names; both default to false.
     */
    public var hasASD_SCID_ScanField: Boolean = false

    public var hasLDWF_ScanFields: Boolean = false

    @SerializedName("GateTagIncludeExistingInHuntHistory")
    var gateTagHarvestInHuntHistorySummary: Boolean = false

    @SerializedName("IsTabletOnlyGatetagSearch")
    var gateTagSearchTabletOnlyGatetag: Boolean = false

    @SerializedName("ShowFilterButtonInGateTagSearch")
    var gateTagSearchShowFilterButton: Boolean = false

    @SerializedName("IsCustomerOnlyGatetagSearch")
    var gateTagSearchCustomerOnlyGatetag: Boolean = false

    @SerializedName("AddNewUserOption")
    var gateTagSearchAddNewUserOption: Boolean = false

    @SerializedName("PromptForFirstHuntingLicenseFirst")
    var promptForFirstHuntingLicenseFirst: Boolean = false

    @SerializedName("PromptForFirstHuntingLicenseOnly")
    var promptForFirstHuntingLicenseOnly: Boolean = false

    /**
     * This key starts with a lower-case letter, unlike its neighbours, and Gson matches keys
     * case-sensitively. gsonPostProcess also resets this list to empty when Gson leaves it null.
     */
    @SerializedName("hideLTTagsForFulfillment")
    var hideLTTagsForFulfillment: RealmList<LLTags> = realmListOf()

    @Ignore
    @SerializedName("Agencies")
    var agencies: MutableList<Int> = mutableListOf()

    @Ignore
    @SerializedName("QuestionsIDs")
    var questionsIds: MutableList<Int> = mutableListOf()

    /**
     * These two source IDs default to 0 when absent. This class gives no special meaning to 0.
     */
    @SerializedName("MelbeNoASDSourceID")
    var melbeNoASDSourceID: Int = 0

    @SerializedName("MelbeNoWMAASDSourceID")
    var melbeNoWMAASDSourceID: Int = 0

    @SerializedName("OfflineEnabled")
    var offlineEnabled: Boolean = false

    /**
     * Kept as a single raw string; nothing here splits or parses it.
     */
    @SerializedName("BatchPublicGameCheckIDs")
    var batchPublicGameCheckIDs: String = ""

    @SerializedName("UseTitleBoilerplateForQuestions")
    var useTitleBoilerplateForQuestions: Boolean = false

   @SerializedName("UseQuestionPollingLocalization")
    var useQuestionPollingLocalization: Boolean = false

    @SerializedName("GameCheckActivityDisplayHeader")
    var gameCheckActivityDisplayHeader: String = ""

    @Ignore
    @SerializedName("DependentQuestions")
    var dependentQuestions: MutableList<Int> = mutableListOf()

    @SerializedName("WMAChallengePermitMessage")
    var wmaChallengePermitMessage: String = ""

    /**
     * This key contains spaces, which Gson matches literally. The property has no declared type
     * and is inferred as String from its empty default.
     */
    @SerializedName("WMA DHR Options")
    var wmaDHROptions = ""

    @SerializedName("ShowFeeCodeAndHideOthers")
    var showFeeCodeAndHideOthers: Boolean = false

    @SerializedName("DHRGateTagOptionText")
    var dhrGateTagOptionText: String = ""

    @SerializedName("HuntingPermitNumbersForHunters")
    var huntingPermitNumbersForHunters: String = ""
    
    @SerializedName("HuntingPermitNumbersOnLine")
    var huntingPermitNumbersOnLine: String = ""

    @SerializedName("ProhibitGoodStandingIf")
    var prohibitGoodStandingIf: String = ""

    @SerializedName("ProhibitGoodStandingDaysBetweenInput")
    var prohibitGoodStandingDaysBetweenInput: String = ""

    @SerializedName("ProhibitGoodStandingPermittedCheckAsPublicGameCheck")
    var prohibitGoodStandingPermittedCheckAsPublicGameCheck: Boolean = false

    @SerializedName("ProhibitGoodStandingSkipError")
    var prohibitGoodStandingSkipError: Boolean = false

    @SerializedName("HideLTTagsForHunters")
    var hideLTTagsForHunters: Boolean = false

    @SerializedName("HideLTTagsInFulfill")
    var hideLTTagsInFulfill: Boolean = false

    @SerializedName("HideLTTagsInFulfillForNoADH")
    var hideLTTagsInFulfillForNoADH: Boolean = false

    @SerializedName("AlwaysHideLTTagsInFulfill")
    var alwaysHideLTTagsInFulfill: Boolean = false

    /**
     * This switch and the next one are plain flags. The categories themselves live in
     * syncOnDemandStrings.
     */
    @SerializedName("SyncOnDemandReferenceData")
    var syncOnDemandReferenceData: Boolean = false

    @SerializedName("ReferenceDataBatchedRequests")
    var referenceDataBatchedRequests: Boolean = false

    /**
     * A minute count kept as text; this class does not parse it.
     */
    @SerializedName("onDemandMinutesBeforeActionRequired")
    var onDemandMinutesBeforeActionRequired: String = ""
   
    /**
     * Holds SyncCategory names as strings. Read it through getSyncOnDemand and write it through
     * setSyncOnDemand, so unknown names are filtered and only valid names are written.
     * gsonPostProcess replaces a null here with an empty list.
     */
    @SerializedName("SyncOnDemandStrings")
    var syncOnDemandStrings: RealmList<String> = realmListOf()

    @Ignore
    @SerializedName("GameCheckTypes")
    var gameCheckTypes: MutableList<String> = mutableListOf()

    @SerializedName("UseLFStylizedGameCheck")
    var useLFStylizedGameCheck: Boolean = false

    /**
     * The key UseIKForReportingPublicGameCheck fills the property named useIkEntitlement.
     */
    @SerializedName("UseIKForReportingPublicGameCheck")
    var useIkEntitlement: Boolean = false

    @SerializedName("OfflineShared")
    var offlineShared: Boolean = false

    /**
     * Starts as a new instance. Gson can replace it from JSON, but Realm does not store it.
     */
    @Ignore
    @SerializedName("GoogleAnalyticsSettings")
    var googleAnalyticsSettings: GoogleAnalyticsSettings? = GoogleAnalyticsSettings()

    /**
     * The threshold in days defaults to 0 when absent.
     */
    @SerializedName("LicenseExpirationThresholdInDays")
    var licenseExpirationThresholdInDays: Int = 0

    var canEditOwnProfile: Boolean = false

    @SerializedName("IsBreathalyzerTestRequired")
    var isBreathalyzerTestRequiredForHunters: Boolean = false

    @SerializedName("FWP_UseDropdownValuesOnOptInDialog")
    var fWPUseDropDownValuesOnOptInDialog: Boolean = false

    @Ignore
    @SerializedName("DisableUnrestrictedGPSTracking")
    var disableUnrestrictedGPSTracking: Boolean = false

    @SerializedName("CDMAPFormID")
    var cdMapFormId: Int? = null
    var enableQuestions: Boolean = false

    @Ignore
    var enableAirplaneMode: Boolean = false

    var licensesFreeText: String = ""

    /**
     * The embedded validation settings stay null unless the payload supplies them, so callers must
     * handle null.
     */
    @SerializedName("Validation")
    var validation: GameCheckValidation? = null

    @SerializedName("AvailableFormIDs")
    var availableFormIds: RealmList<Int> = realmListOf()

    /**
     * Nullable, with a built-in English message as its default. An explicit null in the payload
     * replaces that default with null.
     */
    @SerializedName("UploadIssuesMessage")
    var uploadIssuesMessage: String? = "It appears that you're encountering difficulties while uploading your image. This could be due to its large size or a weak internet connection. To submit your report offline, please enable 'Airplane Mode.' Your report will automatically upload as soon as a stable internet connection is available. Thank you for your patience!"
    /**
     * These three take their defaults from Constants when the object is constructed.
     * imageSizeThreshold is kept as text rather than as a number.
     */
    var imageSizeThreshold: String? = Constants.SyncAdaptor_imageSizeThreshold

    var msIntuneBaseUrl: String? = Constants.SyncAdaptor_msIntuneBaseUrl
    var entitlementNoteMessage: String? = Constants.SyncAdaptor_entitlementNoteMessage

    var usePINTogglePinCheckPhoneSize: Boolean? = false

    /**
     * Both are nullable and have no key. The type defaults to 1 and the filtering flag to false.
     */
    var goodStandingGameCheckType: Int? = 1
    var goodStandingGameCheckTypeFilteringOptionAvailable: Boolean? = false

    /**
     * All three titles share the same default text, so a payload that sets only one of them leaves
     * the other two at that default.
     */
    @SerializedName("TitleConfirmationNumberHistory")
    var titleConfirmationNumberHistory: String? = "Confirmation #"
    @SerializedName("TitleConfirmationNumberAll")
    var titleConfirmationNumberAll: String? = "Confirmation #"
    @SerializedName("TitleConfirmationNumberNotched")
    var titleConfirmationNumberNotched: String? = "Confirmation #"

    /**
     * Defaults to the code string of CamActivitySource.TEMP_STORAGE.
     */
    var imageCaptureSource: String? = CamActivitySource.TEMP_STORAGE.code

    var doNotSubmitNameForSignature: Boolean = false
    var printDropdownsBesideMultiTags: Boolean = false
    var useHarvestTagUppercaseForManualEntry: Boolean = false

    /**
     * A count of years that getReportLicenseDateBackwardsLimitInDays converts into days; the
     * default of 50 becomes 18250.
     */
    var reportLicenseDateBackwardsLimitInYears: Int = 50

    @SerializedName("AvailableFormCategoryIDs")
    var availableFormCategoryIDs: RealmList<Int> = realmListOf()

    /**
     * Starts as a new ActivityTypeFiltering, and an explicit JSON null makes it null.
     */
    @SerializedName("ActivityTypeFiltering")
     var activityTypeFiltering: ActivityTypeFiltering? = ActivityTypeFiltering()

    var canUseMultipleLicense: Boolean = false

    var allowReportHarvestWithoutLicense: Boolean = false

    var hideLogoOnFirstPin: Boolean = false
    var preselectDuplicateGS: Boolean = false
    var canHideGatetagNumber: Boolean = false

    var lockIntoLandscapeMode: Boolean = false
    var hideChangePinOption: Boolean = false
    var hideProfileOption: Boolean = false

    var removeNonEntitlementSettings: Boolean = false
    var canUseAppForNonEntitledDevice: Boolean = false
    var reportGamecheckFreeText: String = ""

    var itemIdGameCheck: Int = 0
    var itemIdOption: Int = 0
    var iskeepImageAfterUploadEnabled : Boolean = false

    var goodStandingHeader : String = ""
    var goodStandingBody : String = ""
    var goodStandingCompleted : String = ""

    var isUseBluetoothEnabled : Boolean = false

    @SerializedName("UseVerification")
    var useVerification : Boolean = false

    @SerializedName("RequireSignatureForReporting")
    var requireSignatureForReporting : Boolean = false

    @SerializedName("RequireGoodStanding")
    var requireGoodStanding : Boolean = false

    /**
     * An in-memory list of license objects. It has no JSON key of its own and Realm does not store
     * it.
     */
    @Ignore
    var forLocalList: MutableList<GoOutdoorsGameCheckLicense> = mutableListOf()

    @SerializedName("ReportHarvestGoodStandingWarning")
    var reportHarvestGoodStandingWarning: String = ""

    @SerializedName("ReportHarvestGoodStandingWarningLicense")
    var reportHarvestGoodStandingWarningLicense: String = ""

    /**
     * Realm stores this list. gsonPostProcess also resets it to empty when Gson leaves it null.
     */
    @SerializedName("IgnoreQuestionAlias")
    var ignoreQuestionAlias: RealmList<String> = realmListOf()

    @SerializedName("ErrorMessageIGC")
    var errorMessageIGC: String = ""

    /**
     * Gson accepts either key spelling when reading and writes the primary, lower-case-first name
     * when serializing. The default is true, and isContestCheckRequired returns this value.
     */
    @SerializedName(value = "isHuntingLicenseRequiredForReporting", alternate = ["IsHuntingLicenseRequiredForReporting"])
    var isHuntingLicenseRequiredForReporting : Boolean = true

    @SerializedName("UseGameCheckExitPopupAlert")
    var useGameCheckExitPopupAlert: Boolean = false

    @SerializedName("ShowMobileDevCrashes")
    var showMobileDevCrashes: Boolean = false

    @SerializedName("SyncCalendar")
    var syncCalendar: Boolean = false

    @SerializedName("CaptureVisibleImageOnMap")
    var captureVisibleImageOnMap: Boolean = false

    @SerializedName("ShowMapOverlay")
    var showMapOverlay: Boolean = false

    @SerializedName("IsGDPREnabled")
    var isGDPREnabled: Boolean = false

    var syncZoneType: String = ""
    var userMachineSyncRefreshRate: Int = 0
    var autoSyncCreateSubscription: Boolean = false
    var autoSyncHuntingUnit: Boolean = false
    var autoSyncTerminateExistingAutoSync: Boolean = false
    var autoSyncDoSynchOnLoad: Boolean = false
    var fileUploadMethod: String = ""
    var jobQueueRefreshRate: Int = 0
    var dbContextsAreTransient: Boolean = false
    var zoneRefreshRate: Int = 0
    var isCommentHistoryDescendingSorting: Boolean = false
    var commentHistoryDateFormat: String = ""
    var botDetectionRefreshRate: Int = 0
    var logRefreshRate: Int = 0
    var isLoggingEnabled: Boolean = false
    var isLoggingMigrationEnabled: Boolean = false
    var isWebServiceCallLoggingEnabled: Boolean = false
    var loggingToInclude: String = ""
    var isLoggingInBackground: Boolean = false
    var isGameCheckMapViewDistanceEnabled: Boolean = false
    var questionTitleImageSizeSuffix: String = ""
    var questionTitleImageHeight: Int = 0
    var questionTitleImageWidth: Int = 0
    var alternateContestCheckRequiredIconName: String = ""
    var usePINToggleUseToggleMode: Boolean = false
    var usePINToggleUseGSNumberMode: Boolean = false
    var useGoodStandingMinimumRequirement: Boolean = false
    var isLicenseYear: String = ""
    var iSSalesOrderYear: String = ""
    var livestockTagPrefix: String = ""
    var fixedImageDimensions: String = ""
    var defaultCameraLocationWidth: Int = 0
    var defaultCameraLocationHeight: Int = 0
    var defaultCameraLocationWidth2: Int = 0
    var defaultCameraLocationHeight2: Int = 0
    var latestBleGuidId: String = ""
    var isEnableGamecheckLoginDeviceRegToggle: Boolean = false
    var autoAdjustImageCaptureSizePref: Boolean = false
    var numberOfPhotosPerGameCheck: Int = 0
    var isUseVisibiltyOnQuestions: Boolean = false
    var isEnforceVisibiltyOnQuestions: Boolean = false
    var imageCaptureSourceList: String = ""
    var imageCaptureSourceListForUpLevelTag: String = ""
    var imageCaptureMaskBackgroundColor: String = ""
    var reportGameCheckErrorMessage: String = ""
    var showEntitlementCountZoneButton: Boolean = false
    var isDeviceManaged: Boolean = false
    var useForms: Boolean = false
    var useActivitiesBasedOnGrammar: Boolean = false
    var updateBrickAtFreeText: Boolean = false
    var reportLiveHarvestTextShowAtBrick: Boolean = false
    var selectReportedHSInFormList: Boolean = false
    var addToLicenseHistory: Boolean = false
    var addToActivities: Boolean = false
    var isEnforceAllNotchedFilingQuestionsToBeAnsweredNotchedOnly : Boolean = false
    var isEnforceAllNonNotchedFilingQuestionsToBeAnsweredNonNotchedOnly : Boolean = false
    /**
     * Both lists are kept as strings and are not stored by Realm.
     */
    @Ignore
    var alternateGatetagSourceId: MutableList<String> = mutableListOf()
    @Ignore
    var dhrFormIds: MutableList<String> = mutableListOf()
    var filterHuntingLicenses: Boolean = false
    var hideCDInfoElements: Boolean = false
    var checkStationHideQuestionsOnGameCheck: Boolean = false

    /**
     * This message pair lives only in memory: it has no key and is excluded from Realm.
     */
    @Ignore
    var useSimplifiedBreathalyzerMessage: Boolean = false

    @Ignore
    var simplifiedBreathalyzerMessage: String = ""

    var showASDMessageOnReportedBrickPage: Boolean = false
    var showWMAMessageOnReportedBrickPage: Boolean = false
    var gateTagActivityId: String = ""

    /**
     * Declared as a read-only List but initialised with a mutable one. To change it, reassign the
     * property rather than editing it through this type.
     */
    @Ignore
    var qualifiedForSingleTagList: List<SingleTagRule> = mutableListOf()

    /**
     * Gson fills this under the key SAHunCheckDHRAmounts, but Realm does not store it.
     */
    @Ignore
    @SerializedName("SAHunCheckDHRAmounts")
    var saHunCheckDHRAmounts: List<Int> = mutableListOf()
   
    /**
     * Both lists default to empty read-only lists, with no JSON key and no Realm storage.
     */
    @Ignore
    var nonLivestockActivityTypes: List<String> = listOf()

    @Ignore
    var nonWildlifeActivityTypes: List<String> = listOf()
    /**
     * listOf<Int>().toMutableList() produces a new empty mutable list, the same result as
     * mutableListOf().
     */
    @Ignore
    var questionGroupsWithOwnerNewForm: MutableList<Int> = listOf<Int>().toMutableList()

    /**
     * Realm does not store this list, and it has no JSON key.
     */
    @Ignore
    var imageCaptureMask: MutableList<Char> = mutableListOf()

    // Gson can leave these lists null; replace them with empty lists.
    override fun gsonPostProcess() {
        // Only these four RealmList fields are checked. getSyncOnDemand iterates
        // syncOnDemandStrings directly, so a null left there by a payload would fail on the first
        // read without this step. Each replacement is a new, empty, unmanaged list.
        if (syncOnDemandStrings == null) {
            syncOnDemandStrings = realmListOf()
        }
        if (hideLTTagsForFulfillment == null) {
            hideLTTagsForFulfillment = realmListOf()
        }
        if (availableFormIds == null) {
            availableFormIds = realmListOf()
        }
        if (ignoreQuestionAlias == null) {
            ignoreQuestionAlias = realmListOf()
        }
    }

    /**
     * Builds a new list on every call holding the four ActivityType names in fixed order:
     * LIVESTOCK, WILD_BIRD, WILDLIFE, ALL. The strings are enum constant names, so renaming a
     * constant changes the output.
     */
    fun activityTypes() = listOf(
        ActivityType.LIVESTOCK.name,
        ActivityType.WILD_BIRD.name,
        ActivityType.WILDLIFE.name,
        ActivityType.ALL.name)

    /**
     * Returns useActivitiesBasedOnGrammar unchanged.
     */
    fun isLicenseLiveStockTabVisible() = useActivitiesBasedOnGrammar

    /**
     * Returns isHuntingLicenseRequiredForReporting unchanged, so it is true unless the payload
     * sets that key to false.
     */
    fun isContestCheckRequired() = isHuntingLicenseRequiredForReporting

    fun getReportLicenseDateBackwardsLimitInDays(): Int {
        // For example, 50 years gives 50 * 365 = 18250 days. Leap days are not added, so the span
        // is a few days shorter than 50 calendar years. In Int arithmetic, any year count above
        // 5883516 overflows.
        return reportLicenseDateBackwardsLimitInYears * 365
    }

    /**
     * This method and the next three read no field and return fixed values: false for
     * isPublicClaimedClosed, isLiveGameCheckViewOpened and isGameCheckExpired, and true for
     * isSyncSubscribed.
     */
    fun isPublicClaimedClosed() = false

    fun isLiveGameCheckViewOpened() = false
    fun isGameCheckExpired() = false
    fun isSyncSubscribed() = true

    /**
     * This method and getwAgencyFeeCodeNames each return a new empty list on every call, and
     * getwAgencyFeeCodeNames does not use ctx.
     */
    fun orderedAgenciesFeeCodes() = listOf<String>()

    fun getwAgencyFeeCodeNames(ctx : Context) : List<String> {
        return listOf<String>()
    }

    /**
     * Each of these three returns a LicenseRecordType member. The !! throws NullPointerException
     * if that member is null when the method is called.
     */
    fun toLicenseRecordTypeHINT() = LicenseRecordType.LineDown!!
    fun toLicenseRecordTypeHINT2() = LicenseRecordType.LineDown2!!
    fun toLicenseRecordTypeLINT() = LicenseRecordType.Line!!
	var idRestUrl: String = "https://balances.api.example"
	var baseRestUrl: String = "https://support.api.example/AppSupport/customerservice/services/api.svc/"
	var restAppId: String = "YOUR_REST_APP_ID"
	var realmAppId: String = "YOUR_REALM_APP_ID"
    /**
     * From here through SubmissionFailedMessage, each literal is the text used when the payload
     * omits its key. Some property names differ from their keys: SyncFailedTitleMsg fills
     * syncFailedTitle, and SubmissionSuccessMessage fills successMessage.
     */
    @SerializedName("WebsiteAddress")
	var websiteAddress: String = "WEBSITE.EXAMPLE"
    @SerializedName("StatePhone")
	var statePhone: String = "1-800-555-0100"
    @SerializedName("DefaultWebAccountBasePath")
	var defaultWebAccountBasePath: String = "visitorprofiles/"
    /**
     * Defaults to ALL_PREVIOUS_YEARS. limitedSettingYears is a separate field defaulting to 1, and
     * this class enforces no link between the two.
     */
    @SerializedName("YearsWithUser")
	var yearsWithUserSetting: YearsWithUserSetting = YearsWithUserSetting.ALL_PREVIOUS_YEARS
	@SerializedName("LimitedSettingYears")
	var limitedSettingYears: Int = 1
    @SerializedName("SubmissionValidLabel")
	var submissionValidLabel: String = "Valid Submission"
    @SerializedName("PrintSubmissionLabel")
	var printSubmissionLabel: String = "Print"
    @SerializedName("DisplaySubmissionLabel")
	var displaySubmissionLabel: String = "Display"
    @SerializedName("SaveSubmissionLabel")
	var saveSubmissionLabel: String = "Save Report"
    @SerializedName("FindSubmissionLabel")
	var findSubmissionLabel: String = "Find Report"
    /**
     * Defaults to true, unlike offlineEnabled, which defaults to false; the two are filled from
     * separate keys.
     */
    @SerializedName("OfflineReportEnabled")
	var offlineReportEnabled: Boolean = true
    @SerializedName("SubmissionSuccessTitle")
	var submissionSuccessTitle: String = "Successfully Submitted"
    @SerializedName("SubmissionValidMessage")
	var submissionValidMessage: String = "Your harvest report is ready for submission. Make sure you are near a hunting area. Would you like to report now or save it for later?"
    @SerializedName("SubmissionExpiredMessage")
	var submissionExpiredMessage: String = "Your submission window has expired.  Please contact customer service."
    @SerializedName("SyncFailedTitleMsg")
	var syncFailedTitle: String = "Sync Failed"
    /**
     * Unlike its neighbours, this message is nullable with a null default, so callers must handle
     * the absent case.
     */
    @SerializedName("SyncFailedMessage")
	var syncFailedMessage: String? = null
    @SerializedName("SubmissionSkippedTitle")
	var submissionSkippedTitle: String = "Report Submission Skipped"
    @SerializedName("SubmissionInvalidMessage")
	var submissionInvalidMessage: String = "Some errors occurred during your submission. Your internet connection may not be stable or your device may not be able to contact our server at the moment. We have saved your report information so you don't have to fill it out again."

	@SerializedName("SubmissionSuccessMessage")
	var successMessage: String = "Your harvest report has been submitted. Please make note of your confirmation number below. Confirmation Number:"
	@SerializedName("TagUnavailableErrorMsg")
	var tagUnavailableErrorMsg: String = "Your chosen tag has already been notched. Please report on an unnotched tag. Tip: use the refresh button to update information about your available tags!"
	@SerializedName("TagInvalidatedErrorMsg")
	var tagInvalidatedErrorMsg: String = "Your chosen tag has been invalidated. Please report on a tag that is valid. Tip: use the refresh button to update information about your available tags!"

    /**
     * Realm stores this list of TabsSettings with the parent object; it starts empty.
     */
    @SerializedName("TabsSettings")
    var tabsSettings: RealmList<TabsSettings> = realmListOf()

    @SerializedName("SubmissionRepeatMessage")
	var submissionRepeatMessage: String = "Some errors occurred during your submission. Your internet connection may be poor. Would you like to try again or save the report offline?"
    @SerializedName("SubmissionFailedMessage")
	var submissionFailedMessage: String = "Some errors occurred during your submission. We have received information about your report, so you don't need to submit it again."

    /**
     * Implements SyncSettings by converting each stored name with SyncCategory.valueOf, which
     * requires an exact, case-sensitive match. mapNotNull drops any name whose conversion throws,
     * so a misspelled or outdated entry disappears instead of failing the call. For example, two
     * stored names of which one is not a constant give a one-element list, and an empty store
     * gives an empty list. The stored order is kept.
     */
    override fun getSyncOnDemand(): List<SyncCategory> {
        return syncOnDemandStrings.mapNotNull {
            try {
                SyncCategory.valueOf(it)
            } catch (ignored: Exception) {
                null
            }
        }
    }

    /**
     * Replaces the stored list with a new one holding each category's enum name in the given
     * order, so getSyncOnDemand then returns the same categories. An empty argument stores an
     * empty list. Duplicates are kept as given.
     */
    fun setSyncOnDemand(value: List<SyncCategory>) {
        syncOnDemandStrings = realmListOf(*value.map { it.name }.toTypedArray())
    }
    // The custom message the user sees after submitting a form
    @SerializedName("ConfirmationMessage")
    var confirmationMessage: String? = null

    // The title shown to the user when there is no internet connection and data is not saved offline
    @SerializedName("NoConnectionTitle")
    var noConnectionTitle: String = ""

    // The custom message the user sees after submitting a form while offline
    @SerializedName("OfflineSentMessage")
    var offlineSentMessage: String = ""

    // The custom message the user sees after an offline submission has been sent
    @SerializedName("OfflineReportSentMessage")
    var offlineReportSentMessage: String = ""

    // Indicates if the user should return to the menu on successful submission
    @SerializedName("NavigateHome")
    var navigateHome: Boolean = false

    // Indicates if the Harvest Tag number should use image if available
    @SerializedName("OverrideTagImage")
    var overrideTagImage: Boolean = false

    // Settings for showing certain images based on a harvest tag displayed
    @SerializedName("SpeciesImages")
    var speciesImages: RealmList<SpeciesImages> = realmListOf()

    // Provides license keyword / license type combinations used for filtering tags
    @SerializedName("LicenseTypeTagsOnly")
    var licenseTypeTagsOnly: RealmList<Int> = realmListOf()

    // Provides license keyword / license type combinations used for filtering tags
    @SerializedName("LicenseTypeTagExclusion")
    var licenseTypeTagExclusion: RealmList<Int> = realmListOf()

    // Indicates if license type tag filtering applies to the history
    @SerializedName("LicenseTypeTagFilterHistory")
    var licenseTypeTagFilterHistory: Boolean = false

    // Default harvest history depth in days
    @SerializedName("JalroRenDepthInDays")
    var jalroRenDepthInDays: Int? = null

    // Tells if we should collect IP Address
    @SerializedName("CollectIPAddress")
    var collectIPAddress: Boolean = false

    // Tells if we should display hunt description unit suffix.
    @SerializedName("DisplayHuntDescriptionUnit")
    var displayHuntDescriptionUnit: Boolean = false

    // Tells if we should display tag due date
    @SerializedName("ShowDueDate")
    var showDueDate: Boolean = false

    // Tells if we should display tag holder full name
    @SerializedName("ShowFullName")
    var showFullName: Boolean = false

    // Form ID of the feral swine transport form
    @SerializedName("FeralSwineTransportFormID")
    var feralSwineTransportFormID: Int = 0

    // Show system tag number for WMA and Dedicated hunts
    @SerializedName("ShowTagNumber")
    var showTagNumber: Boolean = false

    // Should we hide not in-season LT tags?
    @SerializedName("HideNotInSeasonTags")
    var hideNotInSeasonTags: Boolean = false

    // Show tags that have expired on the LT / WMA / Dedicated page?
    @SerializedName("ShowExpiredTags")
    var showExpiredTags: Boolean = false

    // Only show Active tags in the All Tab
    @SerializedName("ShowOnlyActiveTagsUnderAllTab")
    var showOnlyActiveTagsUnderAllTab: Boolean = false

    // Show TagDisplayNumber or TagFullUniqueNumber
    @SerializedName("ShowTagDisplayNumber")
    var showTagDisplayNumber: Boolean = false

    // Mandatory Harvest extra button settings
    @SerializedName("ExtraButton")
    var extraButton: ExtraButton? = null

    // Exempt hunter report settings
    @SerializedName("ExemptHunterReport")
    var exemptHunterReport: ExemptHunterReport? = null

    // Additional settings for CWD
    @SerializedName("CWD")
    var cwd: CWD? = null

    // Stack tag settings
    @SerializedName("StackTag")
    var stackTag: StackTag? = null

    // New Harvest Limits definitions
    @SerializedName("HarvestLimits")
    var harvestLimits: HarvestLimits? = null

    // The image dimension threshold in pixels
    @SerializedName("ImageDimensionThreshold")
    var imageDimensionThreshold: Int = 0

    // The image quality threshold percentage
    @SerializedName("ImageQuality")
    var imageQuality: Int = 0

    // Show primary tag ("E") in the notched tab only
    @SerializedName("RestrictToPrimaryENotch")
    var restrictToPrimaryENotch: Boolean = false

    // Filtering options (location and issue date to be used for fullfilment)
    @SerializedName("FilteringOptions")
    var filteringOptions: FilteringOptions? = null

    /**
     * The companion provides Realm's RealmObjectCompanion for this class by delegating to a
     * RealmModelCompanion built with GoOutdoorsGameCheckSettings::class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(GoOutdoorsGameCheckSettings::class)
}
