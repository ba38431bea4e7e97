/*
 * Embedded Realm model for GIS map settings that Gson fills from JSON: map categories, supported
 * base map IDs and feature entries. After parsing, gsonPostProcess swaps any null list for an
 * empty one, so later reads such as waypointsFeature and isDownloaded need no null checks.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

@Suppress("PropertyName")
class GoOutdoorsGISMapSettings : Serializable, RealmModelBase(), EmbeddedRealmObject, GsonPostProcessable {
    @SerializedName("MapCategories")
    var mapCategories: RealmList<MapCategories> = realmListOf()
    @SerializedName("SupportedBaseMaps")
    var supportedBaseMaps: RealmList<String> = realmListOf("67372ff42cd145319639a99152b15bc3", "2820cc2f93a1040ac021c59d1337a817")
    @SerializedName("FeaturesID")
    var featuresID: RealmList<FeaturesID> = realmListOf()

    /**
     * Returns the first entry whose ID exactly equals WAYPOINTS (case-sensitive), or null when
     * none matches.
     */
    val waypointsFeature: FeaturesID?
        get() = featuresID.firstOrNull { it.ID == "WAYPOINTS" }

    // Gson may leave the lists null when they are missing from the JSON
    override fun gsonPostProcess() {
        if (mapCategories == null) {
            mapCategories = realmListOf()
        }
        if (featuresID == null) {
            featuresID = realmListOf()
        }
    }

    /**
     * Case-insensitive substring test, so an id such as "Offline_Download" counts; pos must be a
     * valid mapCategories index.
     */
    fun isDownloaded(pos: Int): Boolean {
        return mapCategories[pos].id.contains(
            "download",
            true
        )
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(GoOutdoorsGISMapSettings::class)
}
