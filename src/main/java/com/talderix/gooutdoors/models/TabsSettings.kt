/*
 * Holds embedded Realm settings for one tab, with Gson field names, and keeps the tab as its enum
 * name string in id.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class TabsSettings() : RealmModelBase(), EmbeddedRealmObject, Serializable {
    @SerializedName(value = "Id") internal var id: String? = null
    /**
     * If id is null or matches no TagTab name, valueOf throws IllegalArgumentException.
     */
    var tab: TagTab
        get() = TagTab.valueOf(this.id ?: "")
        set(value) {
            this.id = value.name
        }
    @SerializedName(value = "Visible") var visible: Boolean = false
    @SerializedName(value = "Title") var title: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(TabsSettings::class)
}
