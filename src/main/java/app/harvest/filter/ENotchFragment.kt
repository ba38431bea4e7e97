package app.harvest.filter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HarvestTagsBinding
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.FilterOption
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.models.TagTab
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel
import com.talderix.gooutdoors.services.GameCheckService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The harvest tag page: the customer's tags by tab (available, notched, all, history), optionally
 * narrowed by the "filterOption" argument. Tapping a tag opens its harvest report form.
 */
class ENotchFragment : ENotchFragmentBase() {

    lateinit var preferenceService: GameCheckService
    val viewModel: ENotchPageViewModel by viewModels()
    lateinit var binding: HarvestTagsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            viewModel.filterOption = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("filterOption", FilterOption::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable("filterOption")
            }
        }
        viewModel.selectedCustomerId = selectedCustomerId
        // The list starts with the config's default filters and sorts, the ones the filter sheet shows as chosen.
        viewModel.selectedFilters.value = config.goOutdoorsGameCheckSettings?.filteringOptions?.getDefaultSelectedValues()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enotch_page, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.config = config
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = viewModel.getCurrentAdapter()

        binding.filterButton.setOnClickListener { HarvestFilterActions(this, 4).invoke(null) }
        // The tab buttons: Available, Notched and History (the mode each one highlights).
        binding.clearButton.setOnClickListener(TagTabClickListener(this, 0))
        binding.resetButton.setOnClickListener(TagTabClickListener(this, 1))
        binding.applyButton.setOnClickListener(TagTabClickListener(this, 3))
        binding.refreshLayout.setOnRefreshListener {
            HarvestFilterActions(this, 1).invoke(true)
            binding.refreshLayout.isRefreshing = false
        }
        binding.retryButton.setOnClickListener { HarvestFilterActions(this, 1).invoke(true) }

        // A tapped tag arrives through pendingTag; the action opens it and clears the value.
        viewModel.pendingTag.observe(viewLifecycleOwner) { HarvestFilterActions(this, 6).invoke(it) }
        // The sync's state reloads the tags, and the tags shown fill the list.
        viewModel.loadingState.observe(viewLifecycleOwner) { HarvestFilterActions(this, 2).invoke(it) }
        viewModel.displayedTags.observe(viewLifecycleOwner) { HarvestFilterActions(this, 5).invoke(it) }
        // Filters applied in the filter sheet reload the current tab (its button is tapped again).
        viewModel.selectedFilters.observe(viewLifecycleOwner, app.form.ActionDispatcher(2, this, binding))
        viewLifecycleOwner.lifecycleScope.launch { runEnotchSync() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch { syncEnotchData() }
    }

    /** Shows the tags of the chosen tab. */
    fun onTabSelected(tab: TagTab) {
        viewModel.updateFilterMode(TagFilter.valueOf(tab.name))
        binding.itemList.adapter = viewModel.getCurrentAdapter()
        scrollToTop()
    }

    fun scrollToTop() {
        binding.itemList.scrollToPosition(0)
    }

    /** Opens the harvest report form of the tag. */
    fun onTagClicked(tag: HarvestTag) {
        lifecycleScope.launch { loadMelbeNo(this, tag, Ref.ObjectRef<GetFormConfigurationResponse?>()) }
    }

    /** Requests a sync of the harvest tags of the view model's selected customer. */
    suspend fun syncEnotchData() {
        @Suppress("UNCHECKED_CAST")
        val sync = SyncEnotchCoroutine(this, null) as suspend CoroutineScope.() -> Any?
        coroutineScope { sync() }
    }

    /** The form for the tag among forms, matched by the tag's form id or by its species id. */
    fun findFormResponse(
        harvestTag: HarvestTag,
        forms: List<GetFormConfigurationResponse>,
        kind: IdKind,
    ): GetFormConfigurationResponse? = when (kind) {
        IdKind.FormID -> forms.firstOrNull { it.formInformation?.formType?.formID == harvestTag.formId }
        IdKind.SpeciesID -> forms.firstOrNull { it.formInformation?.formType?.speciesID == harvestTag.speciesId }
    }
}
