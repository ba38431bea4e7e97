/*
 * A Realm embedded object, owned by a parent object, whose nullable species id and name Gson reads
 * from the species_id and name keys.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class SpeciesImages : RealmModelBase(), EmbeddedRealmObject, Serializable {

        @SerializedName("species_id")
        var speciesId: Int? = null

        @SerializedName("name")
        var name: String? = null

    /**
     * Realm's companion contract is delegated to a RealmModelCompanion built for SpeciesImages.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(SpeciesImages::class)
}
