/*
 * Models one bird row that Gson fills from JSON, with each field bound to the key in its
 * SerializedName; the whole row can go through Java serialization.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field except isChecked is a non-null String, including counts, dates and coordinates such
 * as howMany, obsDt, lat and lng; isChecked is the only var and starts false. The secondary
 * constructor keeps speciesCode, comName and sciName, fills url from audubonLink and locName from
 * name, and sets every other String to empty.
 */
data class E_BirdResponse(
        @SerializedName("locId") val locId : String,
        @SerializedName("speciesCode") val speciesCode: String,
        @SerializedName("comName") val comName: String,
        @SerializedName("url") val url: String,
        @SerializedName("sciName") val sciName: String,
        @SerializedName("locName") val locName: String,
        @SerializedName("obsDt") val obsDt: String,
        @SerializedName("howMany") val howMany: String,
        @SerializedName("lat") val lat: String,
        @SerializedName("lng") val lng: String,
        @SerializedName("obsValid") val obsValid: String,
        @SerializedName("obsReviewed") val obsReviewed: String,
        @SerializedName("locationPrivate") val locationPrivate: String,
        @SerializedName("subId") val subId: String,
        @SerializedName("isChecked") var isChecked : Boolean = false
):Serializable{

        /**
         * A row built from a trail bird or checklist entry rather than an eBird observation; the
         * rows show comName, which carries the link the caller gives it.
         */
        constructor(
                speciesCode: String,
                category: String,
                name: String,
                comName: String,
                sciName: String,
                order: String,
                familyCode: String,
                familyComName: String,
                familySciName: String,
                subSpeciesSci: String,
                speciesGroup: String,
                audubonLink: String,
                imageLink: String,
                ebirdLink: String
        ) : this("", speciesCode, comName, audubonLink, sciName, name, "", "", "", "", "", "", "", "", false)

}
