/*
 * Declares an embedded Realm object that Gson reads and writes under capitalized keys, holding an
 * enabled flag and a list of date aliases; its companion hands Realm's schema hooks to
 * RealmModelCompanion.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

open class ActivityTypeFiltering : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("Enabled")
    var enabled: Boolean = true
    @SerializedName("DateAliases")
    var dateAliases: RealmList<String> = realmListOf<String>().apply { add("Event / Sign In Check In Date") }

    companion object : RealmObjectCompanion by RealmModelCompanion(ActivityTypeFiltering::class)
}
