package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList

import java.io.Serializable

/**
 * Embedded Realm object, so it is stored only inside its owning parent and cannot be queried or
 * kept on its own. Gson builds it through the no-arg constructor, so any key missing from the JSON
 * keeps the default below.
 */
class GoOutdoorsLicenseSettings : Serializable, SyncOnDemandProvider, EmbeddedRealmObject {
    /**
     * JSON keys are PascalCase and differ from the property names; changing a key string stops
     * that field from being read, while renaming the property does not.
     */
    @SerializedName(value = "IntroMessage")
    var introMessage: String = ""

    @SerializedName(value = "ShowExpiredLicenses")
    var showExpiredLicenses: Boolean = false

    @SerializedName(value = "ShowLicenseNumber")
    var showLicenseNumber: Boolean = false

    @SerializedName(value = "LicenseNumberTitle")
    var licenseNumberTitle: String = ""

    @SerializedName(value = "ShowHardCardDOB")
    var showHardCardDOB: Boolean = false

    @SerializedName(value = "ShowHardCardHunterSafety")
    var showHardCardHunterSafety: Boolean = false

    @SerializedName(value = "AwardPermitTabTitle")
    var awardPermitTabTitle: String = ""

    @SerializedName(value = "DocumentTypesWithStateField")
    var documentTypesWithStateField: RealmList<String> = realmListOf()

    @SerializedName(value = "LicenseListOptions")
    var licenseListOptions: RealmDictionary<String> = realmDictionaryOf()

    @SerializedName(value = "EncryptQRCode")
    var encryptQRCode: Boolean = false

    @SerializedName(value = "EncryptionFormat")
    var encryptionFormat: String? = null

    @SerializedName(value = "DisplayHuntHistorySegmentedControl")
    var displayHuntHistorySegmentedControl: Boolean = false

    @SerializedName(value = "ViewProfileButtonVerbiage")
    var viewProfileButtonVerbiage: String? = null

    @SerializedName(value = "ShowOrderDate")
    var showOrderDate: Boolean = false

    @SerializedName(value = "ShowFullName")
    var showFullName: Boolean = false

    @SerializedName(value = "ShowViewProfileButton")
    var showViewProfileButton: Boolean = false

    /**
     * Stays 0 when the key is absent from the payload.
     */
    @SerializedName(value = "AgeExemptLabelAge")
    var ageExemptLabelAge: Int = 0

    @SerializedName(value = "LicensePageHunterSafetyDisplay")
    var licensePageHunterSafetyDisplay: String = ""

    @SerializedName(value = "LicensePageBoatSafetyDisplay")
    var licensePageBoatSafetyDisplay: String = ""

    @SerializedName(value = "ShowFulfillmentType")
    var showFulfillmentType: Boolean = false

    @SerializedName(value = "AllowFullSSNSync")
    var allowFullSSNSync: Boolean = false

    @SerializedName(value = "FullSSNSyncMessage")
    var fullSSNSyncMessage: String = ""

    @SerializedName(value = "ShowValidThroughLicenses")
    var showValidThroughLicenses: Boolean = false

    @SerializedName(value = "BackgroundColorValidThroughLicenses")
    var backgroundColorValidThroughLicenses: String? = null

    @SerializedName(value = "VehiclesTabTitle")
    var vehiclesTabTitle: String = ""

    /**
     * Nested settings objects stay null when the payload omits them, so readers must handle null.
     */
    @SerializedName(value = "AutoRenew")
    var autoRenew: AutoRenew? = null

    @SerializedName(value = "HardCardSettings")
    var hardCardSettings: HardCardSettings? = null

    @SerializedName(value = "FormatLicenseNumber")
    var formatLicenseNumber: String? = null

    @SerializedName(value = "UserPage")
    var userPage: String? = null

    @SerializedName(value = "DisplayStackableLicenses")
    var displayStackableLicenses: Boolean = false

    @SerializedName(value = "DisplayFulfillmentTypes")
    var displayFulfillmentTypes: DisplayFulfillmentTypes? = null

    @SerializedName(value = "DayPassesLicenseTypes")
    var dayPassesLicenseTypes: RealmList<Int> = realmListOf()

    @SerializedName(value = "SegmentedControl")
    var segmentedControl: SegmentedControl? = null

    /**
     * Implements SyncOnDemandProvider; the JSON key "SyncOnDemand" does not match the property
     * name.
     */
    @SerializedName(value = "SyncOnDemand")
    override var syncOnDemandStrings: RealmList<String> = realmListOf()

    @SerializedName(value = "Report")
    var report: Report? = null
}
