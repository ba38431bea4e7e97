package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

class Sorter : IdentifiedModel(), EmbeddedRealmObject {
    // Sort option parsed from the stored ID; falls back to NotImplemented when no ID is set or it matches no option.
    override val id: TagSortOption
        get() = idBacking?.let { TagSortOption.named(it) } ?: TagSortOption.NotImplemented
    /**
     * Must exactly match a TagSortOption constant name; any other string
     * is read as NotImplemented.
     */
    @SerializedName("ID")
    var idBacking: String? = null
    @SerializedName("Description")
    var description: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(Sorter::class)
}
