/*
 * Shows a customer's harvest record history with a filter spinner and runs the transport-stop
 * submission chain through the view model's LiveData. Each LiveData is observed by a
 * JalroRenObserver whose kind picks the handler: a record in harvestRecordsLiveData is submitted,
 * a confirmation number in offlineRecordsLiveData shows success, load states in errorLiveData
 * drive syncing and refreshing, and refreshing set to true opens the coordinate-stop dialog.
 * injectDependencies must set submissionUtilities, and onCreate must read cid and hogHistory,
 * before onCreateView uses them.
 */
package app.jalroren

import app.home.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HarvestRecordAdapter
import app.obletro.ui.CallbackObserver
import app.galtezo.SpinnerItemSelectedListener
import app.databinding.JalroRenPageBinding
import app.di.AppComponent
import app.pages.CodeTableValueAdapter
import app.pages.ListDividerDecoration
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.JalroRenPageViewModel
import com.talderix.gooutdoors.utilities.HarvestSubmissionHelper
import kotlinx.coroutines.launch

class JalroRenFragment : BaseFragment() {
    /**
     * Read from the "isHogHistory" argument and copied into viewModel.swineMode.
     */
    private var hogHistory: Boolean = false
    /**
     * Lateinit: reading it before injectDependencies runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var submissionUtilities: HarvestSubmissionHelper
    lateinit var binding: JalroRenPageBinding
    /**
     * Null means the spinner starts at the adapter's default selection instead of a specific
     * customer.
     */
    private var cid: Int? = null
    val viewModel: JalroRenPageViewModel by viewModels()

    /**
     * Lazy so that the view model exists first; the same adapter serves the list and every refill.
     */
    val historyAdapter: HarvestRecordAdapter by lazy {
        HarvestRecordAdapter(viewModel)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The page's own member, which the transport stop's dialogs use: the app component's harvest submission helper.
        submissionUtilities = (generatedComponent() as AppComponent).dependencies.tripService.get() as HarvestSubmissionHelper
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // getInt returns 0 for a missing key, so an absent cid and an explicit 0 both end as null
        // below; null arguments also give null.
        this.cid = arguments?.getInt("cid")
        val argCid = this.cid
        // A cid of 0 means no customer was preselected
        if (argCid != null && argCid == 0) {
            this.cid = null
        }
        val isHogHistory = arguments?.getBoolean("isHogHistory") ?: false
        this.hogHistory = isHogHistory
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        this.binding = DataBindingUtil.inflate<JalroRenPageBinding>(
            layoutInflater, 2131624043, viewGroup, false
        )
        // This is set before the first refreshJalroRen() call at the end of this method.
        this.viewModel.swineMode = this.hogHistory
        this.binding.viewModel = this.viewModel
        this.binding.lifecycleOwner = viewLifecycleOwner
        (activity as MainActivity).setCustomBallVisible(false)
        val list = this.dataManager.customers.toListCodeTable()
        val arrayList = ArrayList<CodeTableValue>()
        val settings = this.config?.goOutdoorsGameCheckSettings
        // With no settings there is no "All" entry and no primary-user restriction.
        if (settings != null && !settings.restrictToPrimaryENotch) {
            arrayList.add(CodeTableValue("All", "0"))
        }
        arrayList.addAll(list)
        val restrictSettings = this.config?.goOutdoorsGameCheckSettings
        if (restrictSettings != null && restrictSettings.restrictToPrimaryENotch) {
            // Only the primary user's entry stays in the spinner
            for (codeTableValue in list) {
                val primaryUser = this.dataManager.getPrimaryUser()
                // valueId is parsed as an Int, so a non-numeric id throws NumberFormatException.
                if (primaryUser == null || primaryUser.id != codeTableValue.valueId.toInt()) {
                    arrayList.remove(codeTableValue)
                }
            }
        }
        val spinner = this.binding.filterSpinner
        val codeTableValueAdapter = CodeTableValueAdapter(30, this.requireContext(), false)
        codeTableValueAdapter.items = arrayList
        spinner.adapter = codeTableValueAdapter
        val num = this.cid
        if (num != null) {
            val cidText = num.toString()
            // Matches by string id, e.g. cid 42 selects the entry whose valueId is "42";
            // indexOfFirst gives -1 when no entry matches.
            spinner.setSelection(arrayList.indexOfFirst { it.valueId == cidText })
        } else {
            spinner.setSelection(codeTableValueAdapter.selectedPosition)
        }
        spinner.onItemSelectedListener = SpinnerItemSelectedListener(
            codeTableValueAdapter, this, 2
        )
        this.viewModel.harvestRecordsLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(
                6,
                JalroRenObserver(this, 0)
            )
        )
        this.viewModel.offlineRecordsLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(
                6,
                JalroRenObserver(this, 1)
            )
        )
        // distinctUntilChanged keeps a repeated identical state from triggering the sync or refill
        // again.
        this.viewModel.errorLiveData.distinctUntilChanged().observe(
            viewLifecycleOwner,
            CallbackObserver(
                6,
                JalroRenObserver(this, 2)
            )
        )
        // Tied to the view lifecycle, so the sync job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            syncJalroRenJob(this@JalroRenFragment)
        }
        // A pull refills the list from the stored records.
        this.binding.refreshLayout.setOnRefreshListener {
            this.historyAdapter.setItems(this.viewModel.refreshJalroRen())
            // refreshJalroRen returns synchronously, so the spinner can be stopped right away.
            this.binding.refreshLayout.isRefreshing = false
        }
        this.viewModel.refreshing.observe(
            viewLifecycleOwner,
            CallbackObserver(
                6,
                JalroRenObserver(this, 3)
            )
        )
        this.historyAdapter.setItems(this.viewModel.refreshJalroRen())
        return this.binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The list is wired here because the binding is created in onCreateView.
        this.binding.historyList.layoutManager = LinearLayoutManager(context)
        this.binding.historyList.adapter = this.historyAdapter
        this.binding.historyList.addItemDecoration(
            ListDividerDecoration(
                this.requireContext()
            )
        )
    }
}
