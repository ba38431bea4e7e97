/*
 * Holds one customer's demographic record as decoded by Gson, with each property bound to its JSON
 * key through @SerializedName, plus certifications, vehicles, a land-owner flag and error fields.
 * The error code, error message and land-owner flag are var, so a caller can mark a decoded
 * response as failed with setError, while fullName and toString only read the stored fields.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerDemographicResponse(
    @SerializedName("FirstName") val firstName: String = "",
    @SerializedName("LastName") val lastName: String = "",
    @SerializedName("MiddleName") val middleName: String = "",
    @SerializedName("Suffix") val suffix: String = "",
    @SerializedName("BirthDate") val birthDate: String,
    @SerializedName("Gender") val gender: String = "",
    @SerializedName("Race") val race: String = "",
    @SerializedName("EyeColor") val eyeColor: String = "",
    @SerializedName("HairColor") val hairColor: String = "",
    @SerializedName("HeightFeet") val heightFeet: String = "",
    @SerializedName("HeightInch") val heightInch: String = "",
    @SerializedName("weight") val weight: String = "",
    @SerializedName("Certifications") val hunterCerts: Certification?,
    @SerializedName("BoatCertifications") val boaterCerts: Certification?,
    @SerializedName("errorCode") var errorCode: String?,
    @SerializedName("errorMessage") var errorMessage: String?,
    @SerializedName("isLandOwner") var isLandOwner: Boolean,
    @SerializedName("Vehicles") val vehicles: List<CustomerWMAVehicles>?,
) : Serializable {
    /**
     * Joins the first and last name with one space and does no trimming, so firstName "Ann" with
     * an empty lastName gives "Ann ".
     */
    fun fullName() : String {
        return firstName + " " + lastName
    }

    /**
     * Replaces both error fields in one call, so a response never ends up holding the code from
     * one failure and the message from another.
     */
    fun setError(code: String, message: String) {
        this.errorMessage = message
        this.errorCode = code
    }

    /**
     * Prints all eighteen constructor properties in declaration order; certifications and vehicles
     * print through their own toString.
     */
    override fun toString(): String {
        return "GetCustomerDemographicResponse(firstName=" + firstName + ", lastName=" + lastName +
                ", middleName=" + middleName + ", suffix=" + suffix + ", birthDate=" + birthDate +
                ", gender=" + gender + ", race=" + race + ", eyeColor=" + eyeColor +
                ", hairColor=" + hairColor + ", heightFeet=" + heightFeet + ", heightInch=" + heightInch +
                ", weight=" + weight + ", hunterCerts=" + hunterCerts + ", boaterCerts=" + boaterCerts +
                ", errorCode=" + errorCode + ", errorMessage=" + errorMessage +
                ", isLandOwner=" + isLandOwner + ", vehicles=" + vehicles + ")"
    }
}
