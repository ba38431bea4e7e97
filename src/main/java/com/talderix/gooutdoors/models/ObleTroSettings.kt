/*
 * Holds editable screen text for the home page and the location list, stored embedded inside
 * another Realm object. Each field's JSON key is set by its SerializedName, and the default
 * strings fill any field that is never assigned.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

class ObleTroSettings : Serializable, RealmModelBase(), EmbeddedRealmObject {

    /**
     * The default is one string joined with newline characters, so each sentence shows on its own
     * line.
     */
    @SerializedName("HomePageText")
    var homePageText: String = "This on-the-go guide will help you explore trail sites across the state.\n" +
            "Browse each site.\n" +
            "Keep a checklist of birds by trail.\n" +
            "Check out recent bird sightings.\n" +
            "Get driving directions."

    @SerializedName("HomePageButtonText")
    var homePageButtonText: String = "Colonial Coast Birding Trail"

    @SerializedName("LocationTitleText")
    var locationTitleText: String = "Colonial Coast Birding Trail"

    @SerializedName("LocationSubtitleText")
    var locationSubtitleText: String = "Select Location for More Information"

    /**
     * The Realm companion methods come by delegation from a RealmModelCompanion built for this
     * class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(ObleTroSettings::class)
}
