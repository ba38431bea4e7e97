/*
 * Holds settings, mapped by Gson from capitalized JSON keys, for warning a user about a likely
 * duplicate harvest report. As an embedded Realm object, it is stored inside a parent object.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

open class GameCheckValidation() : RealmModelBase(), EmbeddedRealmObject {
    /**
     * Gson keeps each default below when a key is absent, because the no-arg constructor runs the
     * initializers.
     */
    @SerializedName("DupeCheck")
    var dupeCheck: Boolean = false

    @SerializedName("DupeCheckThreshold")
    var dupeCheckThreshold: Int = 1440

    @SerializedName("DupeCheckFoundMessage")
    var dupeCheckFoundMessage: String = "We've noticed that you've recently submitted a very similar harvest report. Are you sure you want to proceed with this submission?"

    @SerializedName("DupeCheckFoundTitle")
    var dupeCheckFoundTitle: String = "Potential Duplicate Harvest Report Detected."

    /**
     * Meets Realm's per-class companion contract by delegating to a RealmModelCompanion built for
     * this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(GameCheckValidation::class)
}
