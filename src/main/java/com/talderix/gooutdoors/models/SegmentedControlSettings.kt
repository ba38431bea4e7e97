/*
 * Defines an embedded Realm object holding a segmented control's visible, enabled and title
 * settings.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

/**
 * The no-argument constructor leaves visible and enabled false and title empty.
 */
open class SegmentedControlSettings() : Serializable, RealmModelBase(), EmbeddedRealmObject {

    /**
     * Each SerializedName key equals its property name, so Gson reads and writes the same JSON
     * keys.
     */
    @SerializedName("visible")
    var visible: Boolean = false

    @SerializedName("enabled")
    var enabled: Boolean = false

    @SerializedName("title")
    var title: String = ""

    /**
     * Sets only the title, so visible and enabled keep their false defaults.
     */
    constructor(title: String) : this() {
        this.title = title
    }

    /**
     * The companion delegates every RealmObjectCompanion member to a RealmModelCompanion built
     * from this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(SegmentedControlSettings::class)
}
