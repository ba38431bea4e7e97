/*
 * A Serializable record of one stop that Gson maps from JSON, reading each field from the
 * PascalCase key named in its SerializedName annotation. locationID has no default and must be
 * given, feeRequired defaults to 0, and every other field defaults to null. birdSpecialties turns
 * the birdNames list into a single display string. The toString override lists all fields by name.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all 22 constructor properties; birdSpecialties
 * is a computed property and takes no part in them.
 */
data class Stop(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("LocName") val locName: String? = null,
    @SerializedName("ShortDescription") val shortDescription: String? = null,
    @SerializedName("LongDescription") val longDescription: String? = null,
    @SerializedName("Latitude") val latitude: Double? = null,
    @SerializedName("Longitude") val longitude: Double? = null,
    @SerializedName("BirdNames") val birdNames: List<String>? = null,
    @SerializedName("TypesOfBirds") val typesOfBirds: String? = null,
    @SerializedName("BestBirdingSeasons") val bestBirdingSeasons: String? = null,
    @SerializedName("Tips") val tips: String? = null,
    @SerializedName("WildlifeHighlights") val wildlifeHighlights: String? = null,
    @SerializedName("FloraHighlights") val floraHighlights: String? = null,
    @SerializedName("LocationId") val locationID: Int,
    @SerializedName("Amenities") val amenities: String? = null,
    @SerializedName("FeeRequired") val feeRequired: Int = 0,
    @SerializedName("FeeMessage") val feeMessage: String? = null,
    @SerializedName("FeeLink") val feeLink: String? = null,
    @SerializedName("InfoLink") val infoLink: String? = null,
    @SerializedName("EBirdLink") val eBirdLink: String? = null,
    @SerializedName("Accessibility") val accessibility: List<Int>? = null,
    @SerializedName("WildlifeHighlightsLink") val wildlifeHighlightsLink: String? = null
) : Serializable {

    // Bird names joined with ", ", without the trailing separator
    val birdSpecialties: String
        get() {
            // When birdNames is null or empty, the loop is skipped and an empty string is
            // returned, never null.
            var result = ""
            if (!birdNames.isNullOrEmpty()) {
                for (birdName in birdNames!!) {
                    // Each name gets its separator appended, so [Heron, Egret] builds "Heron,
                    // Egret, ".
                    result = result + birdName + ", "
                }
                // This step is reached only after at least one name was appended. It drops the
                // last two characters, the final ", ", so "Heron, Egret, " becomes "Heron, Egret"
                // and a single "Heron" stays "Heron".
                result = result.dropLast(2)
            }
            return result
        }

    /**
     * The fields are printed in constructor order, and birdSpecialties is left out.
     */
    override fun toString(): String =
        "Stop(id=$id, name=$name, locName=$locName, shortDescription=$shortDescription, " +
            "longDescription=$longDescription, latitude=$latitude, longitude=$longitude, birdNames=$birdNames, " +
            "typesOfBirds=$typesOfBirds, bestBirdingSeasons=$bestBirdingSeasons, tips=$tips, " +
            "wildlifeHighlights=$wildlifeHighlights, floraHighlights=$floraHighlights, locationID=$locationID, " +
            "amenities=$amenities, feeRequired=$feeRequired, feeMessage=$feeMessage, feeLink=$feeLink, " +
            "infoLink=$infoLink, eBirdLink=$eBirdLink, accessibility=$accessibility, " +
            "wildlifeHighlightsLink=$wildlifeHighlightsLink)"
}
