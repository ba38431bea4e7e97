/*
 * Models the home page as an embedded Realm object holding a list of tiles, which Gson reads from
 * the JSON key "Tiles".
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class GoOutdoorsHomePage : Serializable, RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("Tiles")
    var tiles: RealmList<Tile> = realmListOf()

    /**
     * The companion's Realm members are delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(GoOutdoorsHomePage::class)
}
