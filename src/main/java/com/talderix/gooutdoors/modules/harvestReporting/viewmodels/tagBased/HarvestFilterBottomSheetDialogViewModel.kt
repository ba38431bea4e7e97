/*
 * Keeps the filter and sort state for a bottom sheet and merges the user's picks into one
 * published list. loadDefaultFilters should run before filterSorterLazy is first read, because the
 * sort adapter takes its starting sort from selectedValues. The availability adapter's callback
 * writes availabilityLiveData, which applyFilters reads when its flag is true. applyFilters
 * changes the applyFilters of filtersByKey entries, selectedFilter and selectedValues elements in
 * place, then posts the merged result to filtersLiveData.
 */
package com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased

import app.harvest.filter.FilterOptionAdapter
import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.ReportTagType
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import kotlin.collections.emptyList

class HarvestFilterBottomSheetDialogViewModel : GoOutdoorsBaseViewModel() {
    /**
     * One stored filter per ReportTagType; its insertion order sets the order in which unmatched
     * stored filters reach the output.
     */
    val filtersByKey: LinkedHashMap<ReportTagType, SelectedFilter> = linkedMapOf()
    val sorterLiveData: MutableLiveData<SelectedFilter?> = MutableLiveData<SelectedFilter?>(null)
    val availabilityLiveData: MutableLiveData<TagFilter> = MutableLiveData<TagFilter>(TagFilter.Available)
    val filtersLiveData: MutableLiveData<List<SelectedFilter>?> = MutableLiveData<List<SelectedFilter>?>(null)
    var defaultValues: List<SelectedFilter> = emptyList<SelectedFilter>()
    var selectedValues: MutableList<SelectedFilter> = ArrayList()
    /**
     * Read by applyFilters: it gets the same availability list as the stored filters and drives
     * the merging of sort-type filters.
     */
    var selectedFilter: SelectedFilter? = null
    /** Harvest history of the selected customer, which the filter values are taken from. */
    var harvestRecords: List<HarvestRecord> = emptyList()
    /** Harvest tags of the selected customer; null when the customer has none. */
    val customerTags: MutableLiveData<List<HarvestTag>?> = MutableLiveData<List<HarvestTag>?>(null)

    fun loadDefaultFilters() : List<SelectedFilter> {
        // Any null link in the config chain yields an empty default list.
        val defaultSelectedValues = config?.goOutdoorsGameCheckSettings?.filteringOptions?.getDefaultSelectedValues() ?: emptyList()
        // Only the list is copied; the SelectedFilter elements are shared, so applyFilters
        // changing applyFilters also changes the configured entries.
        selectedValues = defaultSelectedValues.toMutableList()
        return (defaultSelectedValues)
    }

    /**
     * The adapter is built on first access, so later changes to selectedValues do not change its
     * starting sort.
     */
    val filterSorterLazy =  lazy {
        FilterOptionAdapter(
            GameFilterSortOption.getFilterSortOptions(),
            selectedSort = selectedValues.firstOrNull()?.sortType,
            maxSelectionCount = null,
            withSortPageTag = false,
            toFilterString = { this.title },
            isSortOption = { true }
        )
    }
    /**
     * With at most one selection, firstOrNull is the chosen entry; an empty selection stores null,
     * which applyFilters treats as Available.
     */
    val availabilityLazy =  lazy {
        FilterOptionAdapter(
            TagFilter.entries,
            selectedSort = TagFilter.Available,
            maxSelectionCount = 1,
            withSortPageTag = false,
            toFilterString = { title },
            isSortOption = { false }
        ) { selectedFilters ->
            this.availabilityLiveData.setValue((selectedFilters as List<*>).firstOrNull() as TagFilter?)
        }
    }
    /**
     * With state true, every stored filter and selectedFilter are limited to the current
     * availability (Available if none is set); with false, they allow every TagFilter entry.
     */
    fun applyFilters(state: Boolean) {
        val target = filtersLiveData
        // Keeps insertion order and skips elements equal to one already added.
        val linkedHashSet = LinkedHashSet<SelectedFilter>()
        // A sort type ordinal of 0 marks a filter that is not a sort option.
        val nonSortFilters = selectedValues.filter { it.sortType.ordinal == 0 }
        // Grouping keys are used to look up filtersByKey, so filterType is a ReportTagType.
        val groupedNonSortFilters = nonSortFilters.groupBy { it.filterType }

        val sortFilters = selectedValues.filter { it.sortType.ordinal != 0 }
        val groupedSortFilters = sortFilters.groupBy { it.sortType }

        for ((_, value) in this.filtersByKey.entries) {
            when (state) {
                true -> value.applyFilters = listOf(availabilityLiveData.value ?: TagFilter.Available)
                false -> value.applyFilters = TagFilter.entries.toList()
            }
        }

        val selected = this.selectedFilter
        if (selected != null) {
            when (state) {
                true -> selected.applyFilters = listOf(availabilityLiveData.value ?: TagFilter.Available)
                false -> selected.applyFilters = TagFilter.entries.toList()
            }
        }

        // Stored filters whose key no selected value uses pass into the result unchanged.
        for ((key, value) in filtersByKey) {
            if (key !in groupedNonSortFilters.keys) {
                linkedHashSet.add(value)
            }
        }

        for ((key, sameKeyList) in groupedNonSortFilters) {
            val backedFilter = filtersByKey[key]
            if (filtersByKey.containsKey(key) && backedFilter != null) {

                val matchingValues = sameKeyList.filter { it ->
                    it.filterValue == backedFilter.filterValue
                }

                // Example: the stored filter allows [Available]. A value with another filterValue
                // and [Available, other] becomes [other]. A value with the same filterValue gets
                // the union without duplicates.
                for (value in sameKeyList) {
                    if (value.filterValue != backedFilter.filterValue) {
                        value.applyFilters = value.applyFilters - backedFilter.applyFilters.toSet()
                    } else {
                        value.applyFilters = (value.applyFilters + backedFilter.applyFilters).distinct()
                    }
                }

                // Values left with no availability are dropped here, but matchingValues are still
                // added below.
                for (value in sameKeyList) {
                    if (value.applyFilters.isNotEmpty()) {
                        linkedHashSet.add(value)
                    }
                }

                if (matchingValues.isNotEmpty()) {
                    linkedHashSet.addAll(matchingValues)
                } else {
                    // Only add the stored filter if no value matched it
                    linkedHashSet.add(backedFilter)
                }

            } else {
                // With no stored filter for this key, every value is added as is, even one whose
                // applyFilters is empty.
                linkedHashSet.addAll(sameKeyList)
            }
        }

        for ((sortType, sameSortList) in groupedSortFilters) { //single list sort filters with same sort type
            val selectedSortType = selectedFilter?.sortType

            // only when the selected filter has this sort type is the set checked for one already present
            val containsElement = if (selectedSortType == sortType) {
                linkedHashSet.firstOrNull { it.sortType == sortType } != null
            } else {
                true
            }

            if (!containsElement) {
                // merge the selected filter's values into each filter of this sort type
                for (filter in sameSortList) {
                    val groupedApply = filter.applyFilters
                    val selectedApplyFilters = selectedFilter?.applyFilters ?: emptySet<TagFilter>()
                    filter.applyFilters = (groupedApply + selectedApplyFilters).distinct()
                }
                linkedHashSet.addAll(sameSortList)
            } else {
                // When selectedFilter is null, its list is empty, so nothing matches and the whole
                // group is added unchanged.
                val matches = sameSortList.filter {
                    val groupedApply = it.applyFilters
                    val selectedApplyFilters = selectedFilter?.applyFilters ?: emptySet<TagFilter>()
                    groupedApply.intersect(selectedApplyFilters.toSet()).isNotEmpty()
                }

                if (matches.isNotEmpty()) {
                    // Filters sharing no availability with the selected filter go in first. The
                    // selected filter follows if no filter of its sort type is present yet.
                    val differenceList = sameSortList - matches.toSet()
                    linkedHashSet.addAll(differenceList)

                    if (linkedHashSet.firstOrNull { selectedFilter?.sortType == it.sortType } == null) {
                        selectedFilter?.let { linkedHashSet.add(it) }
                    }

                    // Example: selected allows [Available]. A match with [Available, other] keeps
                    // [other] and is added. A match with only [Available] is left empty and is not
                    // added.
                    matches.forEach {
                        val groupedApply = it.applyFilters
                        val selectedApplyFilters = selectedFilter?.applyFilters ?: emptySet<TagFilter>()
                        val differenceApplyFilters = groupedApply - selectedApplyFilters.toSet()
                        it.applyFilters = differenceApplyFilters
                        if (it.applyFilters.isNotEmpty()) {
                            linkedHashSet.add(it)
                        }
                    }
                } else {
                    linkedHashSet.addAll(sameSortList)
                }
            }
        }
        // setValue must be called on the main thread; observers receive a list copy of the set.
        target.setValue(linkedHashSet.toList())
    }
}
