package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

/**
 * Embedded Realm object, so it is stored only inside a parent object. The property initializers
 * are the values kept when the JSON leaves a key out.
 */
open class GoOutdoorsGameCheckSettings : EmbeddedRealmObject, SyncSettings, GsonPostProcessable, Serializable {
	/**
	 * These four have no SerializedName, so their JSON keys are the property names themselves.
	 */
	var idRestUrl: String = "https://balances.api.example"
	var baseRestUrl: String = "https://support.api.example/AppSupport/customerservice/services/api.svc/"
	var restAppId: String = "YOUR_REST_APP_ID"
	var realmAppId: String = "YOUR_REALM_APP_ID"
    @SerializedName("WebsiteAddress")
	var websiteAddress: String = "WEBSITE.EXAMPLE"
    @SerializedName("StatePhone")
	var statePhone: String = "1-800-555-0100"
    @SerializedName("DefaultWebAccountBasePath")
	var defaultWebAccountBasePath: String = "visitorprofiles/"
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
    @SerializedName("OfflineReportEnabled")
	var offlineReportEnabled: Boolean = true
    @SerializedName("SubmissionSuccessTitle")
	var submissionSuccessTitle: String = "Successfully Submitted"
    @SerializedName("SubmissionValidMessage")
	var submissionValidMessage: String = "Your harvest report is ready for submission. Make sure you are near a hunting area. Would you like to report now or save it for later?"
    @SerializedName("SubmissionExpiredMessage")
	var submissionExpiredMessage: String = "Your submission window has expired.  Please contact customer service."
    /**
     * The JSON key is "SyncFailedTitleMsg", not the property name. Renaming the property leaves
     * the key unchanged, and the same holds for successMessage.
     */
    @SerializedName("SyncFailedTitleMsg")
	var syncFailedTitle: String = "Sync Failed"
    @SerializedName("SyncFailedMessage")
	var syncFailedMessage: String? = null
    @SerializedName("SubmissionSkippedTitle")
	var submissionSkippedTitle: String = "Report Submission Skipped"
    @SerializedName("SubmissionInvalidMessage")
	var submissionInvalidMessage: String = "Some errors occurred during your submission. Your internet connection may not be stable or your device may not be able to contact our server at the moment. We have saved your report information so you don't have to fill it out again."

	/**
	 * The text ends with "Confirmation Number:", so the number itself is shown after it.
	 */
	@SerializedName("SubmissionSuccessMessage")
	var successMessage: String = "Your harvest report has been submitted. Please make note of your confirmation number below. Confirmation Number:"

	@SerializedName("TitleConfirmationNumberHistory")
	var titleConfirmationNumberHistory: String = "Confirmation #"
	@SerializedName("TitleConfirmationNumberAll")
	var titleConfirmationNumberAll: String = "Confirmation #"
	@SerializedName("TitleConfirmationNumberNotched")
	var titleConfirmationNumberNotched: String = "Confirmation #"
	@SerializedName("TagUnavailableErrorMsg")
	var tagUnavailableErrorMsg: String = "Your chosen tag has already been notched. Please report on an unnotched tag. Tip: use the refresh button to update information about your available tags!"
	@SerializedName("TagInvalidatedErrorMsg")
	var tagInvalidatedErrorMsg: String = "Your chosen tag has been invalidated. Please report on a tag that is valid. Tip: use the refresh button to update information about your available tags!"

    @SerializedName("TabsSettings")
    var tabsSettings: RealmList<TabsSettings> = realmListOf()

    // Sync categories are persisted by enum name
    @SerializedName("SyncOnDemand")
    var syncOnDemandStrings: RealmList<String> = realmListOf()

    @SerializedName("SubmissionRepeatMessage")
	var submissionRepeatMessage: String = "Some errors occurred during your submission. Your internet connection may be poor. Would you like to try again or save the report offline?"
    @SerializedName("SubmissionFailedMessage")
	var submissionFailedMessage: String = "Some errors occurred during your submission. We have received information about your report, so you don't need to submit it again."

    override fun getSyncOnDemand(): List<SyncCategory> {
        // Names that match no SyncCategory are dropped, since valueOf throws for them. One stale
        // entry then costs only that entry, not the whole list.
        return syncOnDemandStrings.mapNotNull {
            try {
                SyncCategory.valueOf(it)
            } catch (ignored: Exception) {
                null
            }
        }
    }

    override fun setSyncOnDemand(value: List<SyncCategory>) {
        // Assigns a new list rather than editing the old one in place. Order and duplicates are
        // kept, and each value is stored by its name so that getSyncOnDemand can read it back.
        syncOnDemandStrings = realmListOf(*value.map { it.name }.toTypedArray())
    }
}
