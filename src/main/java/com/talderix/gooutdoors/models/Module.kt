/*
 * An embedded Realm record of one synced module with its API type, title and attempt count. The
 * module itself is kept as a string and read as a SyncCategory.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class Module : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var id: String? = null
    var apiType: String? = null
    var attempts: Int = 0
    /**
     * Gson fills this string from the JSON key moduleId, and Realm stores it. The moduleId
     * property below has no backing field and only converts.
     */
    @SerializedName("moduleId")
    var _moduleId: String = SyncCategory.Forms.name

    /** The synced module, kept in Realm as its name. */
    var moduleId: SyncCategory
        get() = SyncCategory.getValue(_moduleId)
        set(value) { _moduleId = value.name }
    var title: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(Module::class)
}
