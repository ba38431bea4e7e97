/*
 * Embedded Realm object whose two lists map to the JSON keys "LT" and "FFO" under Gson, and both
 * lists start empty.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class DisplayFulfillmentTypes : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("LT")
    var lt: RealmList<Int> = realmListOf()

    @SerializedName("FFO")
    var ffo: RealmList<String> = realmListOf()

    /**
     * Realm's companion duties are delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(DisplayFulfillmentTypes::class)
}
