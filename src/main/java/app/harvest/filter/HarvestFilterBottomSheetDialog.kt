/*
 * Shows a bottom sheet of filter and sort options whose title, list and sorting panel are shown or
 * hidden from the game-check config, backed by a view model scoped to this sheet. Changes to its
 * filters, its sorters and the page's filter mode are forwarded through `HarvestFilterObserver`
 * using indexes 0, 1 and 2. `setNotchPageViewModel` links the page's view model and copies its
 * selected filters, history records and tags for the selected customer into the sheet's view
 * model. It observes with `viewLifecycleOwner`, so it must be called after the view has been
 * created.
 */
package app.harvest.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.DialogActionsBinding
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HarvestFilterBottomSheetDialogViewModel

class HarvestFilterBottomSheetDialog : HarvestFilterBottomSheetDialogBase() {

    /**
     * `viewModels()` scopes this view model to the sheet itself.
     */
    val viewModel: HarvestFilterBottomSheetDialogViewModel by viewModels()

    var binding: DialogActionsBinding? = null

    /**
     * Stays null until `setNotchPageViewModel` runs, so an earlier filters update finds no
     * selected filters and loads the defaults.
     */
    var notchPageViewModel : ENotchPageViewModel? = null
        private set
    var isLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before `super.onCreate`, ahead of dialog creation, so the sheet theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogActionsBinding.inflate(inflater, container, false)

        binding?.let { v ->
            v.titleText?.setText(
                config?.goOutdoorsGameCheckSettings?.filteringOptions?.filterView?.filters?.description
            )
            // Applies the chosen filters and sort to the tab chosen in the list ("Apply ... Tab").
            v.negativeButton?.setOnClickListener(FilterClickListener(this, 0))
            // This button only closes the sheet and applies nothing.
            v.positiveButton?.setOnClickListener {
                dismiss()
            }
            v.neutralButton?.setOnClickListener(FilterClickListener(this, 2))

            // Hidden unless `enabled` is exactly true; missing config hides the list as well.
            v.itemList?.visibility = if (config?.goOutdoorsGameCheckSettings?.filteringOptions?.filterView?.filters?.enabled == true) {
                View.VISIBLE
            } else View.GONE

            v.contentPanel?.apply {
                root.visibility = if (config?.goOutdoorsGameCheckSettings?.filteringOptions?.filterView?.sorting?.enabled == true) {
                    View.VISIBLE
                } else View.GONE
                textView.setText(config?.goOutdoorsGameCheckSettings?.filteringOptions?.filterView?.sorting?.description)
            }
        }

        // Whenever the filters change and the page has no selected filters (none linked, null or
        // empty), the defaults are loaded.
        viewModel.filtersLiveData.observe(viewLifecycleOwner) { _ ->
            binding?.itemList?.let {
                val speciesList = notchPageViewModel?.selectedFilters?.value
                if (speciesList.isNullOrEmpty()) {
                    viewModel.loadDefaultFilters()
                }
            }
        }

        // Applied filters go to the notch page.
        viewModel.filtersLiveData.observe(viewLifecycleOwner, HarvestFilterObserver(this, 0)::invoke)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window is stretched to full width here because the dialog's window exists by this
        // point.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        viewModel.sorterLiveData.observe(viewLifecycleOwner, HarvestFilterObserver(this, 1)::invoke)
    }

    fun setNotchPageViewModel(notchPageViewModel: ENotchPageViewModel) {
        this.notchPageViewModel = notchPageViewModel

        // Only hides the filter list in harvest-limit mode; nothing here makes it visible again
        // for other modes.
        notchPageViewModel.filterMode?.observe(viewLifecycleOwner) { mode ->
            binding?.let {
                if (mode == TagFilter.HARVEST_LIMIT) {
                    binding?.itemList?.let { it.visibility = View.GONE }
                }
            }
        }

        // The page's tab becomes the sheet's: it names the apply button and picks the sorters.
        notchPageViewModel.filterMode.observe(viewLifecycleOwner, HarvestFilterObserver(this, 2)::invoke)

        // When selectedFilters has no value, neither branch runs and the current filters are kept.
        this.notchPageViewModel?.selectedFilters?.value?.apply {
            if (this.isEmpty()) {
                viewModel.loadDefaultFilters()
            } else {
                viewModel.selectedValues = this.toMutableList()
            }
        }

        // Only records and tags of the selected customer are copied. `find` takes the first
        // matching tag group, and with no match `customerTags` becomes null.
        viewModel.harvestRecords = notchPageViewModel.historyRecords.filter {
                it.customerId == notchPageViewModel.selectedCustomerId
            }
        viewModel.customerTags.value = notchPageViewModel.allHarvestTags.find {
            it.customerId == notchPageViewModel.selectedCustomerId
        }?.harvestTags

    }
}
