/*
 * Holds the information block embedded in another Realm object and read from JSON by Gson: an
 * optional guideline entry and a list of information types.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class Information : RealmModelBase, EmbeddedRealmObject, Serializable {

    /** Realm creates instances through the no-argument constructor. */
    constructor()

    /**
     * Nullable, but starts as an empty GuidelineInfo rather than null.
     */
    @SerializedName("guidelineInfo")
    var guidelineInfo: GuidelineInfo? = GuidelineInfo()

    /**
     * Starts as an empty Realm list, never null.
     */
    @SerializedName("informationType")
    var informationType: RealmList<InformationType> = realmListOf()

    companion object : RealmObjectCompanion by RealmModelCompanion(Information::class)
}
