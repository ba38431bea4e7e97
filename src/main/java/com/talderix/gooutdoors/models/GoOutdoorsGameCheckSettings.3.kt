package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

// Settings used to customize the application
class GoOutdoorsGameCheckSettings : Serializable, SyncSettings, EmbeddedRealmObject,
GsonPostProcessable {
    // region ClassFields
    // List of all available forms IDs
    @SerializedName("AvailableFormIds")
    var availableFormIds: RealmList<Int> = realmListOf()

    // List of questions to ignore by the alias
    @SerializedName("IgnoreQuestionAlias")
    var ignoreQuestionAlias: RealmList<String?> = realmListOf()

    // The custom message the user sees after submitting a form
    @SerializedName("ConfirmationMessage")
    var confirmationMessage: String? = null

    // The title shown to the user when there is no internet connection and data is not saved offline
    @SerializedName("NoConnectionTitle")
    var noConnectionTitle: String = ""

    // The custom message the user sees after submitting a form while offline
    @SerializedName("OfflineSentMessage")
    var offlineSentMessage: String = ""

    // The message the user sees when uploading an image runs into problems
    @SerializedName("UploadIssuesMessage")
    var uploadIssuesMessage: String = "It appears that you're encountering difficulties while uploading your image. This could be due to its large size or a weak internet connection. To submit your report offline, please enable 'Airplane Mode.' Your report will automatically upload as soon as a stable internet connection is available. Thank you for your patience!"

    // The custom message the user sees after an offline submission has been sent
    @SerializedName("OfflineReportSentMessage")
    var offlineReportSentMessage: String = ""

    // The custom message the user sees after successfully submitting a form with an internet connection
    @SerializedName("SuccessMessage")
    var successMessage: String = ""

    // Indicates if the user should return to the menu on successful submission
    @SerializedName("NavigateHome")
    var navigateHome: Boolean = false

    // Indicates if the Harvest Tag number should be colored
    @SerializedName("IsColoredHarvestTag")
    var isColoredHarvestTag: Boolean = false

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

    // Title of the history link for retrieving tag information by confirmation number.
    @SerializedName("TitleConfirmationNumberHistory")
    var titleConfirmationNumberHistory: String = ""

    // Title of the all link for retrieving tag information by confirmation number.
    @SerializedName("TitleConfirmationNumberAll")
    var titleConfirmationNumberAll: String = ""

    // Title of the notched link for retrieving tag information by confirmation number.
    @SerializedName("TitleConfirmationNumberNotched")
    var titleConfirmationNumberNotched: String = ""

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

    // Show this error when tag is not available
    @SerializedName("TagUnavailableErrorMsg")
    var tagUnavailableErrorMsg: String = ""

    // Show this error when tag is invalidated
    @SerializedName("TagInvalidatedErrorMsg")
    var tagInvalidatedErrorMsg: String = ""

    // Show system tag number for WMA and Dedicated hunts
    @SerializedName("ShowTagNumber")
    var showTagNumber: Boolean = false

    // Should we hide not in-season LT tags?
    @SerializedName("HideNotInSeasonTags")
    var hideNotInSeasonTags: Boolean = false

    // LT tags to hide for fulfillment
    @SerializedName("HideLTTagsForFulfillment")
    var hideLTTagsForFulfillment: RealmList<LLTags> = realmListOf()

    // Show tags that have expired on the LT / WMA / Dedicated page?
    @SerializedName("ShowExpiredTags")
    var showExpiredTags: Boolean = false

    // Chronic Disease map Form ID
    @SerializedName("CDMapFormId")
    var cdMapFormId: Int? = null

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

    // Additional filter settings for WMA
    @SerializedName("WMAAdditionalFilter")
    var wmaAdditionalFilter: WMAAdditionalFilter? = WMAAdditionalFilter()

    // Additional settings for CWD
    @SerializedName("CWD")
    var cwd: CWD? = null

    // Tab settings
    @SerializedName("TabsSettings")
    var tabsSettings: RealmList<TabsSettings> = realmListOf()

    // Sync on demand strings
    @SerializedName("SyncOnDemandStrings")
    var syncOnDemandStrings: RealmList<String> = realmListOf()

    // Stack tag settings
    @SerializedName("StackTag")
    var stackTag: StackTag? = null

    // New Harvest Limits definitions
    @SerializedName("HarvestLimits")
    var harvestLimits: HarvestLimits? = null

    // When form needs to be validated
    @SerializedName("Validation")
    var validation: GameCheckValidation? = null

    // The image dimension threshold in pixels
    @SerializedName("ImageDimensionThreshold")
    var imageDimensionThreshold: Int = 0

    // The image quality threshold percentage
    @SerializedName("ImageQuality")
    var imageQuality: Int = 0

    // Repeat Submission Message
    @SerializedName("SubmissionRepeatMessage")
    var submissionRepeatMessage: String = ""

    // Message used to indicate submission error
    @SerializedName("SubmissionFailedMessage")
    var submissionFailedMessage: String = ""

    // List of all available forms category IDs
    @SerializedName("AvailableFormCategoryIDs")
    var availableFormCategoryIDs: RealmList<Int> = realmListOf()

    // Show primary tag ("E") in the notched tab only
    @SerializedName("RestrictToPrimaryENotch")
    var restrictToPrimaryENotch: Boolean = false

    // Filter tag by animal type for notched tags
    @SerializedName("ActivityTypeFiltering")
    var activityTypeFiltering: ActivityTypeFiltering? = null

    // Filtering options (location and issue date to be used for fullfilment)
    @SerializedName("FilteringOptions")
    var filteringOptions: FilteringOptions? = null

    // endregion
}
