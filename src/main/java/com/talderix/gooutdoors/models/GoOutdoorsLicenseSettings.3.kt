package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

class GoOutdoorsLicenseSettings: Serializable, SyncSettings, EmbeddedRealmObject {

    @SerializedName("Report")
    var report: Report? = null

    @SerializedName("ShowingExpiredLicenses")
    var showExpiredLicenses: Boolean = false

    @SerializedName("ShowvaridThroughLicenses")
    var showValidThroughLicenses: Boolean = false

    @SerializedName("ShowHardCardDOB")
    var showHardCardDOB: Boolean = false

    @SerializedName("ShowHardCardHunterSafety")
    var showHardCardHunterSafety: Boolean = false

    @SerializedName("ShowFullName")
    var showFullName: Boolean = false

    /**
     * Keys absent from the JSON keep these initial values.
     */
    @SerializedName("LicenseNumberTitle")
    var licenseNumberTitle: String? = "License #"

    @SerializedName("ShowFulfillmentType")
    var showFulfillmentType: Boolean = false

    @SerializedName("ShowLicenseNumber")
    var showLicenseNumber: Boolean = false

    /**
     * Gson matches keys exactly, so this lowercase key and the other spellings must stay as the
     * JSON sends them.
     */
    @SerializedName("showOrderDate")
    var showOrderDate: Boolean = false

    @SerializedName("showViewProfileButton")
    var showViewProfileButton: Boolean = true

    @SerializedName("LicensePageHunterSafetyDisplay")
    var licensePageHunterSafetyDisplay: String? = "none"

    @SerializedName("LicensePageBoatSafetyDisplay")
    var licensePageBoatSafetyDisplay: String? = "none"

    @SerializedName("SegmentedControl")
    var segmentedControl: SegmentedControl? = SegmentedControl()

    override fun getSyncOnDemand(): List<SyncCategory> {
        // Throws NullPointerException when syncOnDemandStrings is null, and every string goes
        // through SyncCategory.getValue, so nullness and unrecognized names are decided there.
        return syncOnDemandStrings!!.map { SyncCategory.getValue(it) }
    }

}
