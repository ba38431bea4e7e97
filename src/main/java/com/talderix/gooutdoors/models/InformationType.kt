/*
 * Embedded Realm object pairing a title string with a data string, which Gson maps to the JSON
 * keys "title" and "data".
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class InformationType : RealmModelBase(), EmbeddedRealmObject, Serializable {

    @SerializedName("title")
    var title: String = ""

    @SerializedName("data")
    var data: String = ""

    /**
     * Realm companion calls are delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(InformationType::class)
}
