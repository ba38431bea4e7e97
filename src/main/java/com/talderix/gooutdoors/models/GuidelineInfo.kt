/*
 * Models guideline text as an embedded Realm object with header and footer strings, which Gson
 * reads from JSON keys of the same names; both start empty.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GuidelineInfo:Serializable, RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("header")
    var header:String = ""

    @SerializedName("footer")
    var footer:String = ""

    companion object : RealmObjectCompanion by RealmModelCompanion(GuidelineInfo::class)
}
