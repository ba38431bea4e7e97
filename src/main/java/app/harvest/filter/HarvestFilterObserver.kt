/*
 * Routes callbacks from the harvest filter sheet by the action number fixed at construction. For
 * action 0, an empty list clears the stored filters and restores the defaults. A non-empty list is
 * stored unless it equals the defaults, then pushed to notchPageViewModel, and the sheet either
 * closes or only resets isLoaded. Action 1 gives the item list its layout manager and adapter.
 * Other actions switch the tab, relabel the button and fill the sort spinner, whose choice goes to
 * FilterSelectionCallback action 0. The isLoaded flag is shared with FilterClickListener, which
 * sets it on reset.
 */
package app.harvest.filter

import android.util.Pair
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback of the harvest filter sheet. Action 0 handles a new list of selected filters and
 * stores or clears them in the background, action 1 sets up the filter list, any other action
 * handles the selected tag tab and its sort options.
 */
class HarvestFilterObserver(
    private val fragment: HarvestFilterBottomSheetDialog,
    private val action: Int
    ): Function1<Any?, Unit> {
    /**
     * The value is cast to the type the action expects; a value of another type throws
     * ClassCastException at the cast.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                (value as List<SelectedFilter>?)?.let { filters ->
                    if (filters.isEmpty()) {
                        // The clear runs on its own IO coroutine, so it can finish after the lines
                        // below, which do not wait for it.
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            clearFilters(fragment)
                        }

                        fragment.viewModel.loadDefaultFilters()
                        fragment.binding?.itemList?.adapter?.notifyDataSetChanged()
                        fragment.viewModel.filtersLiveData.value = fragment.viewModel.selectedValues
                    } else {
                        // List equality compares elements in order, so defaults [A, B] against
                        // filters [B, A] are unequal and the filters are stored.
                        if (filters != fragment.viewModel.loadDefaultFilters()) {
                            fragment.lifecycleScope.launch(Dispatchers.IO) {
                                addFilters(fragment, filters)
                            }
                        }
                        // When notchPageViewModel is null the filters are still stored but not
                        // pushed to it.
                        fragment.notchPageViewModel?.selectedFilters?.value = filters
                        // After FilterClickListener's reset sets isLoaded, the next non-empty list
                        // only clears the flag, so the sheet stays open and nothing is logged;
                        // later lists log and dismiss.
                        if (!fragment.isLoaded) {
                            // One analytics event is sent per filter, and a null filterValue is
                            // logged as the text "null".
                            filters.forEach { filter ->
                                AppUtils.logAnalyticsEvent(
                                    "user_tag_filter_applied",
                                    Pair("name", filter.filterType.name),
                                    Pair("value", filter.filterValue ?: "null"))
                            }
                            fragment.dismiss()
                        } else {
                            fragment.isLoaded = false
                        }
                    }
                }
            }
            1 -> {
                fragment.binding?.itemList?.let { recyclerview ->
                    with(recyclerview) {
                        layoutManager = LinearLayoutManager(this.context)
                        adapter = fragment.viewModel.availabilityLazy.value
                    }
                }
            }
            else -> {
                (value as TagFilter?).let { selectedTagFilter ->
                    fragment.viewModel.availabilityLiveData.value = selectedTagFilter
                    // A null value also reaches this point, because the cast result goes through
                    // let rather than ?.let, and it gets an empty label.
                    fragment.binding?.negativeButton?.text = when (selectedTagFilter) {
                        TagFilter.Available -> "Apply Available Tab"
                        TagFilter.Notched -> "Apply Notched Tab"
                        TagFilter.All -> "Apply All Tab"
                        TagFilter.History -> "Apply History Tab"
                        else -> ""
                    }

                    fragment.binding?.contentPanel?.let { filterview ->
                        val selectedSortOption = fragment.viewModel.selectedValues
                            .firstOrNull {
                                // Sort entries have a non-zero sort type ordinal. The first one that
                                // applies to the current tab sets the preselected option.
                                it.sortType.ordinal != 0 &&
                                        it.applyFilters.contains(fragment.viewModel.availabilityLiveData.value)
                            }?.sortType?.name
                        // A null anywhere in this config chain gives an empty option list instead
                        // of an error, and a null description is shown as an empty string.
                        val sorterOptions = fragment.viewModel.config
                            ?.goOutdoorsGameCheckSettings?.filteringOptions
                            ?.filterView?.sorting?.getEnabledSorters(fragment.viewModel.config)?.map {
                                // The option id is the constant name; the spinner's pick goes to
                                // FilterSelectionCallback action 0, which parses its string
                                // argument with TagSortOption.valueOf.
                                CodeTableValue(it.description ?: "", it.id.name)
                            }?.toMutableList() ?: emptyList()
                        // selectedSortOption is null when no sort entry applies to the current
                        // tab.
                        filterview.spinner.setOptions(
                            sorterOptions,
                            selectedSortOption,
                            null,
                            FilterSelectionCallback(fragment, 0)
                        )
                    }
                }
            }
        }
    }
}
