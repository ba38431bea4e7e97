/*
 * Builds the hunter reporting page when its view is created. It wires the report list and fills
 * the customer spinner, preselecting the primary user and seeding reportCount with that user's id.
 * It then hooks both buttons and observes the loading state. It also requests a sync for every
 * customer id and starts loadHunterReports. HunterReportingCallback receives reportCount,
 * reportStatus and selectedHunter changes with actions 0, 1 and 2.
 */
package app.harvest.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.galtezo.SpinnerItemSelectedListener
import app.databinding.FragmentHunterReportingPageBinding
import app.pages.CodeTableValueAdapter
import app.pages.DividerDecoration
import app.form.ActionDispatcher
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HunterReportingViewModel
import com.talderix.gooutdoors.services.GameCheckService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HunterReportingFragment : HunterReportingFragmentBase() {

    lateinit var preferenceService: GameCheckService

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHunterReportingPageBinding
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    val viewModel : HunterReportingViewModel by viewModels()

    init {
        // The scope is created but not kept
        CoroutineScope(Dispatchers.Default)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hunter_reporting_page, container, false)
        // The cast throws ClassCastException if the fragment is hosted by another activity.
        val mainActivity = activity as MainActivity
        mainActivity.return_absolute(false)
        binding.recyclerView.adapter = viewModel.reportAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(context?.let { DividerDecoration(it) }!!)
        val customers = dataManager.customers
        val list = customers.toListCodeTable()
        val spinner = binding.spinner
        val defaultAdapter = CodeTableValueAdapter(30, requireContext(), false)
        defaultAdapter.setItems(list)

        val customerList = customers.customerList
        // With several primary users the last one wins, e.g. primaries at indexes 1 and 3 leave
        // position 3 selected; toInt throws NumberFormatException on a non-numeric id.
        if (customerList.size != 0) {
            customerList.forEachIndexed { index, customer ->
                if (customer.isPrimaryUser) {
                    defaultAdapter.selectedPosition = index
                    viewModel.reportCount.value = defaultAdapter.getSelectedValueId().toInt()
                }
            }
        }
        spinner.adapter = defaultAdapter
        spinner.setSelection(defaultAdapter.selectedPosition)
        spinner.onItemSelectedListener = SpinnerItemSelectedListener(defaultAdapter, this, 4)

        binding.leftButton.setOnClickListener(HunterReportingClickListener(this, 0))

        binding.rightButton.setOnClickListener(HunterReportingClickListener(this, 1))

        // distinctUntilChanged drops values equal to the previous one, so a repeated state does
        // not rerun ActionDispatcher action 3.
        viewModel.loadingState.distinctUntilChanged().observe(
            viewLifecycleOwner,
            Observer<Any?> { ActionDispatcher(3, mainActivity, this)(it) }
        )

        // Every customer id is sent to the sync, and a null id throws NullPointerException here.
        val mutableList = customerList.map { it.id!! }
        // The sync request is skipped when goOutdoorsGameCheckSettings is null.
        config.goOutdoorsGameCheckSettings?.let {
            dataSyncService.syncItemsOnRequest(
                it,
                mutableList,
                true,
                "APIWorker_HunterReportingPageTag"
            )
        }

        // Fragment lifecycleScope lives until the fragment is destroyed, not just its view, so
        // this load can outlast the view.
        lifecycleScope.launch {
            loadHunterReports(this@HunterReportingFragment)
        }

        // LiveData delivers its latest value to a new active observer, so the id set earlier from
        // the primary user still reaches HunterReportingCallback action 0.
        viewModel.reportCount.observe(
            viewLifecycleOwner,
            Observer(HunterReportingCallback(this, 0))
        )
        viewModel.reportStatus.observe(
            viewLifecycleOwner,
            Observer(HunterReportingCallback(this, 1))
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume replaces the observer from the previous resume; observers tied to
        // viewLifecycleOwner are removed only when the view is destroyed.
        viewModel.selectedHunter.removeObservers(viewLifecycleOwner)
        // A fresh observer also receives the current selectedHunter value, if one is set, so the
        // callback runs again on every resume.
        viewModel.selectedHunter.observe(
            viewLifecycleOwner,
            Observer(HunterReportingCallback(this, 2)),
        )
    }
}
