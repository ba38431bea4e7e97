/*
 * Holds a Realm-embedded pre-report filter screen read from JSON, with defaults for title and
 * description, and resolves its stored id strings to ReportTagType values that select which
 * configured filters contribute options.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class PreReportFilterView : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("Enabled")
    var enabled: Boolean = false

    @SerializedName("Title")
    var title: String = "Harvest Report"

    @SerializedName("Description")
    var description: String = "Click on a species below to start a harvest report."

    /**
     * Accepts either JSON key for the same list.
     */
    @SerializedName("FiltersIDs", alternate = ["FilterIDs"])
    private var filterIdsBacking: RealmList<String> = realmListOf()

    @SerializedName("AdditionalPageIDs")
    var additionalPageIds: RealmList<String> = realmListOf()

    /**
     * Recomputed on every read, and valueOf throws IllegalArgumentException for any stored string
     * that is not exactly a ReportTagType constant name.
     */
    val filterIds: List<ReportTagType>
        get() = filterIdsBacking.map { id -> ReportTagType.valueOf(id) }

    // Collects the options of every configured filter whose id is listed in filterIds.
    fun createFiltersList(config: Config?): List<FilterOption>? {
        // Null when any link in the config chain is null, unlike an empty list when no filter
        // matches.
        val filters = config?.goOutdoorsGameCheckSettings?.filteringOptions?.filters ?: return null

        // filterIds is re-derived once per filter inside this predicate.
        return filters
            .filter { filter -> filterIds.contains(filter.id) }
            .flatMap { category -> category.options }
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(PreReportFilterView::class)
}
