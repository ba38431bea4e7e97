package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

/**
 * Gson fills these fields through the no-argument constructor, so a key missing from the JSON
 * keeps the default here, while an explicit JSON null replaces it.
 */
class GoOutdoorsLicenseSettings : Serializable, SyncSettings, EmbeddedRealmObject {

    @SerializedName("IntroductionMessage")
    var introMessage: String? = "Going Hunting / Fishing with a Friend or Family? Keep all license in one place!\nClick on the Add Licenses button below to add multiple licenses to your phone."

    @SerializedName("EncryptQRCode")
    var encryptQRCode: Boolean = false

    @SerializedName("DisplayStackableLicenses")
    var displayStackableLicenses: Boolean = false

    @SerializedName("DisplayHuntHistorySegmentedControl")
    var displayHuntHistorySegmentedControl: Boolean = false

    @SerializedName("EncryptionFormat")
    var encryptionFormat: String? = null

    @SerializedName("DisplayFulfillmentTypes")
    var displayFulfillmentTypes: DisplayFulfillmentTypes? = null

    @SerializedName("FormatLicenseNumber")
    var formatLicenseNumber: String? = null

    @SerializedName("AwardPermitTabTitle")
    var awardPermitTabTitle: String? = "Award Permits"

    @SerializedName("BackgroundColorValidThroughLicenses")
    var backgroundColorValidThroughLicenses: String? = null

    @SerializedName("DocumentTypeWithStateField")
    var documentTypesWithStateField: RealmList<String> = realmListOf<String>()

    @SerializedName("FullSSNSyncMessage")
    var fullSSNSyncMessage: String? = ""

    @SerializedName("DraroNexSettings")
    var hardCardSettings: HardCardSettings? = HardCardSettings()

    @SerializedName("DayPassesLicenseTypes")
    var dayPassesLicenseTypes: RealmList<Int> = realmListOf<Int>()

    // Keys that are not a known TagAction map to NotImplemented.
    fun getLicenseDialogOptions(): Map<TagAction, String> {
        // When several keys fail to parse, they all collapse to NotImplemented and mapKeys keeps
        // only the value of the last one in iteration order.
        return licenseListOptions.mapKeys { (key, _) ->
            try {
                // valueOf needs the exact enum constant name, case included.
                TagAction.valueOf(key)
            } catch (ex: Exception) {
                TagAction.NotImplemented
            }
        }
    }

}
