/*
 * Holds the license-screen display settings that a synced JSON payload fills through Gson's
 * SerializedName keys, stored as an embedded Realm object inside a parent record. Most fields are
 * plain flags, labels and lists, and each has a starting value from its initializer. Two methods
 * turn raw stored strings into typed values: one builds license dialog options keyed by TagAction,
 * and the other builds the SyncCategory list that SyncSettings requires.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList

import java.io.Serializable

/**
 * Being an EmbeddedRealmObject, an instance has no primary key and is stored only as part of the
 * object that holds it.
 */
class GoOutdoorsLicenseSettings :Serializable,SyncSettings, RealmModelBase(), EmbeddedRealmObject{
    @SerializedName("IntroductionMessage")
    var introMessage:String="Going Hunting / Fishing with a Friend or Family? Keep all license in one place!\n" +
            "Click on the Add Licenses button below to add multiple licenses to your phone.";
    @SerializedName("LicenseNumberTitle")
    var licenseNumberTitle:String="License #"
    @SerializedName("AwardPermitTabTitle")
    var awardPermitTabTitle:String="Award Permits"
    @SerializedName("ShowingExpiredLicenses")
    var showExpiredLicenses:Boolean=false;
    @SerializedName("showViewProfileButton")
    var showViewProfileButton:Boolean=true;
    @SerializedName("DocumentTypeWithStateField")
    var documentTypesWithStateField:RealmList<String> = realmListOf()
    @SerializedName("ShowLicenseNumber")
    var showLicenseNumber:Boolean=false;
    @SerializedName("ShowHardCardDOB")
    var showHardCardDOB=false;
    @SerializedName("ShowHardCardHunterSafety")
    var showHardCardHunterSafety:Boolean=false;
    /**
     * The keys are meant to be TagAction constant names and the values are their display text;
     * getLicenseDialogOptions does the conversion.
     */
    @SerializedName("LicenseListOptions")
    var licenseListOptions: RealmDictionary<String> =  realmDictionaryOf();
    @SerializedName("EncryptQRCode")
    var   encryptQRCode:Boolean=false;
    @SerializedName("EncryptionFormat")
    var encryptionFormat:String?=null
    @SerializedName("DisplayHuntHistorySegmentedControl")
    var displayHuntHistorySegmentedControl:Boolean=false;
    @SerializedName("ViewProfileButtonVerbiage")
    var viewProfileButtonVerbiage:String?=null;
    @SerializedName("showOrderDate")
    var showOrderDate:Boolean=false;
    @SerializedName("ShowFullName")
    var showFullName:Boolean=false;

    /**
     * The age threshold used for the age-exempt label starts at 30 when no value is set.
     */
    @SerializedName("AgeExemptLabelAge")
    var ageExemptLabelAge:Int=30
    @SerializedName("LicensePageHunterSafetyDisplay")
    var licensePageHunterSafetyDisplay:String="none"
    @SerializedName("LicensePageBoatSafetyDisplay")
    var licensePageBoatSafetyDisplay:String="none"
    @SerializedName("ShowFulfillmentType")
    var showFulfillmentType:Boolean=false;
    @SerializedName("AllowFullSSNSync")
    var   allowFullSSNSync:Boolean=false;
    @SerializedName("FullSSNSyncMessage")
    var   fullSSNSyncMessage:String="";
    @SerializedName("ShowvaridThroughLicenses")
    var showValidThroughLicenses:Boolean=false;
    @SerializedName("BackgroundColorValidThroughLicenses")
    var backgroundColorValidThroughLicenses:String?=null;
    @SerializedName("VehiclesTabTitle")
    var vehiclesTabTitle:String=""
    @SerializedName("AutoRenew")
    var autoRenew: AutoRenew? = AutoRenew()
    /**
     * The JSON key differs from the property name, so the mapping depends on this annotation
     * string.
     */
    @SerializedName("DraroNexSettings")
    var hardCardSettings:HardCardSettings? = HardCardSettings()
    @SerializedName("FormatLicenseNumber")
    var formatLicenseNumber:String?=null
    @SerializedName("UserPage")
    var userPage:String?=null
    @SerializedName("DisplayStackableLicenses")
    var displayStackableLicenses:Boolean=false;
    @SerializedName("DisplayFulfillmentTypes")
    var   displayFulfillmentTypes: DisplayFulfillmentTypes?=null
    @SerializedName("DayPassesLicenseTypes")
    var   dayPassesLicenseTypes: RealmList<Int> =  realmListOf();
    @SerializedName("SegmentedControl")
    var segmentedControl:SegmentedControl? = SegmentedControl()
    /**
     * Raw category names are stored here because the Realm field holds strings; getSyncOnDemand
     * converts them each time it is called.
     */
    @SerializedName("SyncOnDemand")
    var syncOnDemandStrings:RealmList<String> =  realmListOf();
    @SerializedName("Report")
    var report: Report? = null
    // Keys that are not a known TagAction map to NotImplemented.
    fun getLicenseDialogOptions(): Map<TagAction, String> {
        // Distinct unknown keys collide on NotImplemented, and mapKeys keeps the value of the last
        // one seen, so {"Foo":"a","Bar":"b"} becomes {NotImplemented:"b"}.
        return licenseListOptions.mapKeys { (key, _) ->
            try {
                TagAction.valueOf(key)
            } catch (ex: Exception) {
                TagAction.NotImplemented
            }
        }
    }
    override fun getSyncOnDemand(): List<SyncCategory> {
        // The result keeps the stored order, and an empty list yields an empty result.
        return syncOnDemandStrings!!.map { SyncCategory.getValue(it) }
    }

    /**
     * The Realm companion behaviour is delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(GoOutdoorsLicenseSettings::class)
}
