/*
 * An embedded Realm object holding two display-name flags that Gson maps from JSON; its companion
 * delegates Realm's companion interface to a RealmModelCompanion built for this class.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

open class DisplayNameSettings : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("UseProfile")
    var useProfile = false

    /**
     * A newly constructed instance starts with this flag true, unlike useProfile.
     */
    @SerializedName("UseGlobally")
    var useGlobally = true

    companion object : RealmObjectCompanion by RealmModelCompanion(DisplayNameSettings::class)
}
