package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

/**
 * One filter of the harvest tag lists, its options and the value it starts with on each list.
 */
open class Filter : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var description: String? = null
    var allYearsVisible: Boolean = false
    var options: RealmList<FilterOption> = realmListOf()

    // Stored as enum names; exposed through the typed views below.
    var idBacking: String? = null
    var defaultBacking: RealmDictionary<String> = realmDictionaryOf()
    var defaultIntegersBacking: RealmDictionary<Int> = realmDictionaryOf()

    @Ignore
    val id: ReportTagType
        get() = ReportTagType.valueOf(idBacking ?: "")

    /**
     * Which years each tag list preselects; throws if a stored name matches no constant.
     */
    @Ignore
    val default: Map<TagFilter, FilterScope>
        get() = defaultBacking
            .mapKeys { TagFilter.valueOf(it.key) }
            .mapValues { FilterScope.valueOf(it.value) }

    @Ignore
    val defaultIntegers: Map<TagFilter, Int>
        get() = defaultIntegersBacking.mapKeys { TagFilter.valueOf(it.key) }

    companion object : RealmObjectCompanion by RealmModelCompanion(Filter::class)
}
