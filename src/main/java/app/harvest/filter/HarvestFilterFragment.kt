/*
 * Builds the pre-report filter screen. onCreateView fills the header, the footer and filterOptions
 * from config, then wires HarvestFilterCallback kinds 0, 1 and 2 to the view model. Filter changes
 * then flow into selectedOptions, the list adapter and tap navigation.
 */
package app.harvest.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.RecyclerSectionBinding
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HarvestFilterViewModel
import com.talderix.gooutdoors.services.GameCheckService

// Shows the pre-report filter options from the game check settings.
class HarvestFilterFragment : HarvestFilterFragmentBase() {

    lateinit var preferenceService: GameCheckService
    val viewModel by viewModels<HarvestFilterViewModel>()
    var binding: RecyclerSectionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).setCustomBallVisible(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_layers_view, container, false)

        config?.goOutdoorsGameCheckSettings?.filteringOptions?.preReportFilterView?.let {
            binding?.footerText?.text = it.title
            binding?.headerText?.text = it.description
            // This is set before the observers are added, and LiveData hands this current value to
            // the kind 0 observer once the view is started.
            viewModel.filterOptions.value = it.createFiltersList(config)
        }

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment lives on.
        viewModel.filterOptions.observe(viewLifecycleOwner, HarvestFilterCallback(0, this)::invoke)
        viewModel.selectedOptions.observe(viewLifecycleOwner, HarvestFilterCallback(1, this)::invoke)
        viewModel.tappedOption.observe(viewLifecycleOwner, HarvestFilterCallback(2, this)::invoke)

        return binding?.root
    }
}
