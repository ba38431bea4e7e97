/*
 * Builds the Gson body for saving a harvest record from a SaveHarvestRecordRequest: init copies
 * each request field once, and SerializedName maps each property to its JSON key. Some fields are
 * normalized on the way, as noted below.
 */
package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.services.toDate
import com.google.gson.annotations.SerializedName
import java.util.Date

class SaveHarvestRecordBody (
        request: SaveHarvestRecordRequest
    ) {
    @SerializedName("FormId")
    var formId: Int

    @SerializedName("EncryptedCID")
    var encryptedCID: String?

    @SerializedName("DateSubmitted")
    var dateSubmitted: Date

    @SerializedName("Latitude")
    var latitude: Double?

    @SerializedName("Longitude")
    var longitude: Double?

    @SerializedName("AppBuild")
    var appBuild: String

    @SerializedName("FormResponse")
    var formResponse: Map<Int, String>

    @SerializedName("ExemptHunterCredentials")
    var exemptHunterCredentials: ExemptHunterCredentials?

    @SerializedName("ConfigurationId")
    var configurationId: Int?

    @SerializedName("HarvestTagID")
    var harvestTagID: Int?

    @SerializedName("HarvestTagTypeID")
    var harvestTagTypeID: Int?

    @SerializedName("IPAddress")
    var ipAddress: String?

    @SerializedName("DupeCheck")
    var dupeCheck: Boolean?

    @SerializedName("DupeThreshold")
    var dupeThreshold: Int?

    @SerializedName("Images")
    var images: Map<Int, SaveHarvestRecordImage>

    init {
        formId = request.formId
        // An empty encryptedCID becomes null instead of an empty string.
        encryptedCID = request.encryptedCID.ifEmpty{ null }
        dateSubmitted = request.dateSubmitted.toDate()
        latitude = request.latitude
        longitude = request.longitude
        appBuild = request.appBuild
        // Keys are converted with toInt, so a key "12" becomes 12; a non-numeric string key throws
        // NumberFormatException, and if two keys convert to the same Int the later entry wins.
        formResponse = request.formResponse.mapKeys { (k, _) -> k.toInt() }
        exemptHunterCredentials = request.exemptHunterCredentials
        configurationId = request.configurationId
        harvestTagID = request.harvestTagID
        harvestTagTypeID = request.harvestTagTypeID
        ipAddress = request.ipAddress
        dupeCheck = request.dupeCheck
        dupeThreshold = request.dupeThreshold
        // Image keys get the same toInt conversion as formResponse keys.
        images = request.images.mapKeys { (k, _) -> k.toInt() }
    }
}
