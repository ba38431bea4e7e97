/*
 * Holds one stored license as parsed by Gson, and the whole record can go through Java
 * serialization.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The keys mix cases, with camelCase for the first five and a leading capital for the next five,
 * and each must match the JSON exactly; isPrimaryUser is the only var and defaults to false.
 */
data class StoredLicenseMigration(
    @SerializedName("customerId") val customerId:String?,
    @SerializedName("licenseLabel") val licenseLabel: String?,
    @SerializedName("licenseText") val licenseText: String?,
    @SerializedName("licenseId") val licenseId: String?,
    @SerializedName("licenseData") val licenseData : String?,
    @SerializedName("ReminderRegistered") val reminderRegistered: Boolean,
    @SerializedName("IsIndividual") val isIndividual: Boolean,
    @SerializedName("HasHardCard") val hasHardCard: Boolean,
    @SerializedName("HardCardTypeID") val hardCardTypeID: Int?,
    @SerializedName("HardCardDisplayDefault") val hardCardDisplayDefault: Boolean,
    @SerializedName("isPrimaryUser") var isPrimaryUser: Boolean = false,
    ): Serializable {
}
