/*
 * Holds filter and sorter options as an embedded Realm object read through Gson names, and derives
 * from them the filters in use and the default selections. getAppliedFilters keeps the filters
 * whose ids are in the filter view's id list. getDefaultSelectedValues puts default filter
 * selections, built from each filter's scoped defaults, before default sorter selections taken
 * from the view's sorting defaults.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.time.LocalDate

class FilteringOptions : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName(value = "FilterView")
    var filterView: FilterView? = null
    @SerializedName(value = "PreReportFilterView")
    var preReportFilterView: PreReportFilterView? = null
    @SerializedName(value = "Filters")
    var filters: RealmList<Filter> = realmListOf()
    @SerializedName(value = "Sorters")
    var sorters: RealmList<Sorter> = realmListOf()

    fun getAppliedFilters(): List<Filter>? {
        // A missing view or id list returns null, while an empty id list returns an empty list.
        val appliedFilterIds = filterView?.filters?.filterIds ?: return null
        val appliedFilters: MutableList<Filter> = ArrayList()
        // Results keep the order of filters, and duplicate ids in the view do not duplicate a
        // filter.
        filters.forEach {
            if (appliedFilterIds.contains(it.id)) {
                appliedFilters.add(it)
            }
        }
        return appliedFilters
    }

    fun getDefaultSelectedValues(): List<SelectedFilter> {
        return setupDefaultFilters() + setupDefaultSorters()
    }

    private fun setupDefaultFilters(): List<SelectedFilter> {
        val selected = mutableListOf<SelectedFilter>()

        filters.forEach {
            // Group the filter's default keys by their scope
            it.default.entries
                .groupBy({ it.value }, { it.key })
                .mapValues { it.value.toList() }
                .forEach { (k, v) ->
                    val defaultValue = when (k) {
                        // No selection is added for this scope unless allYearsVisible is set.
                        FilterScope.ALL -> if (it.allYearsVisible) "0" else null
                        // The current year comes from the system clock as text.
                        FilterScope.CURRENT -> LocalDate.now().year.toString()
                        // Takes the first defaultIntegers entry whose key is in this scope's keys:
                        // keys [a, b] with defaultIntegers {b: 5} give "5".
                        FilterScope.NONE -> if (it.defaultIntegers.isNotEmpty()) {
                            it.defaultIntegers.entries
                                .firstOrNull { e -> v.contains(e.key) }?.value?.toString()
                        } else null
                    }
                    if (defaultValue != null) {
                        selected.add(SelectedFilter().apply {
                            filterTypeBacking = it.id.ordinal
                            filterValue = defaultValue
                            // One selection covers every default key that shares this scope.
                            applyFilters = v
                        })
                    }
                }
        }

        return selected
    }

    private fun setupDefaultSorters(): List<SelectedFilter> {
        // A missing view or sorting gives an empty list; otherwise there is one selection for each
        // distinct default value, holding every key that maps to it.
        return filterView?.sorting?.default
            ?.entries
            ?.groupBy { it.value }
            ?.mapValues { it.value.map { e -> e.key } }
            ?.map {
                SelectedFilter().apply {
                    sortTypeBacking = it.key.ordinal
                    applyFilters = it.value
                }
            }
            ?: listOf()
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(FilteringOptions::class)
}
