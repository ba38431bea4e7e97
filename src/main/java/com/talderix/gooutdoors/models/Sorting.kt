package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.Ignore

class Sorting : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("Description")
    var description: String? = null

    @SerializedName("Enabled")
    var enabled: Boolean = false

    // Stored as enum names; exposed through the typed `default` view below.
    @SerializedName("Default")
    internal var defaultBacking: RealmDictionary<String> = realmDictionaryOf()

    /**
     * Rebuilt on every read; valueOf throws IllegalArgumentException if a stored key names no
     * enum constant. A value that names no TagSortOption is read as NotImplemented.
     */
    @Ignore
    val default: Map<TagFilter, TagSortOption>
        get() = defaultBacking
            .mapKeys { TagFilter.valueOf(it.key) }
            .mapValues { TagSortOption.named(it.value) ?: TagSortOption.NotImplemented }

    // Stored as enum names; exposed through the typed `sorterIds` view below.
    @SerializedName("Sorters")
    internal var sortersBacking: RealmList<String> = realmListOf()

    /**
     * Leaves out any stored name that matches no TagSortOption.
     */
    @Ignore
    val sorterIds
        get() = sortersBacking.mapNotNull { TagSortOption.named(it) }

    /**
     * Null when config or any settings link is null; otherwise keeps the config's sorter order,
     * not the order of sorterIds.
     */
    fun getEnabledSorters(config: Config?): List<Sorter>? =
        config?.goOutdoorsGameCheckSettings?.filteringOptions?.sorters?.filter {
            sorterIds.contains(it.id)
        }

    companion object : RealmObjectCompanion by RealmModelCompanion(Sorting::class)
}
