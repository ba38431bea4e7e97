package app.license

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractLicenseViewBinding
import app.home.BaseFragment
import app.listeners.PermitType
import app.ui.ClickDispatcher
import customer.CustomerContextHolder
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.HuntApplication
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.utilities.SortComparator
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The license page of one customer (GoOutdoorsLicenseViewPage): a tab each for the licenses, hunts,
 * day passes, waterfowl blinds, vessels, award permits and reservations of the customer whose id
 * the arguments hold under "customerId".
 */
class PageEventData : BaseFragment() {

    lateinit var binding: AbstractLicenseViewBinding
    val viewModelDelegate = viewModels<LicenseViewViewModel>()
    val viewModel: LicenseViewViewModel
        get() = viewModelDelegate.value

    /** The activity while the view exists, null before and after. */
    val mainActivity = MutableLiveData<MainActivity?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page opened from the config names no customer: it shows the one the app opened it for.
        viewModel.customerId = arguments?.takeIf { it.containsKey("customerId") }?.getInt("customerId") ?: CustomerContextHolder.customerId ?: 0
        lifecycleScope.launch {
            FetchCustomerAction(this@PageEventData)()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainActivity.value = activity as MainActivity?
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_license_view, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.tabView.config = config
        binding.tabView.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.setOnRefreshListener {
            startUserSync()
            binding.refreshLayout.isRefreshing = false
        }
        // The page's five buttons: sync, view profile, auto-renew, the customer's QR code, and
        // edit (the customer sheet).
        binding.addButton.setOnClickListener(ProfileClickListener(0, this))
        binding.backButton.setOnClickListener(ProfileClickListener(2, this))
        binding.closeButton.setOnClickListener(ProfileClickListener(3, this))
        val settings = config.goOutdoorsLicenseSettings
        // The QR code holds the customer id, encrypted as the customer sheet's QR code is when the
        // config asks for it.
        val qrCid = Ref.ObjectRef<String?>().apply {
            element = viewModel.customerId.toString().let {
                if (settings?.encryptQRCode == true) encryptionService.encryptBarCode(it, settings.encryptionFormat) else it
            }
        }
        binding.deleteButton.setOnClickListener(ClickDispatcher(11, this, qrCid))
        binding.editButton.setOnClickListener(ProfileClickListener(1, this))
        resetView()
        binding.tabView.updateTabVisibility()

        val onApplication = ViewModelObserver<HuntApplication?>(0, this)
        viewModel.pendingApplication.observe(viewLifecycleOwner, Observer { onApplication(it) })
        val onType = ViewModelObserver<PermitType?>(2, this)
        viewModel.licenseType.observe(viewLifecycleOwner, Observer { onType(it) })
        val onSync = ViewModelObserver<LoadState?>(4, this)
        viewModel.syncState.observe(viewLifecycleOwner, Observer { onSync(it) })
        // A finished sync shows the customer's lists again.
        val onLoading = ViewModelObserver<Boolean?>(1, this)
        viewModel.loading.observe(viewLifecycleOwner, Observer { onLoading(it) })
        viewLifecycleOwner.lifecycleScope.launch {
            LicenseSyncFlowCollector(this@PageEventData).collect()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainActivity.value = null
    }

    /**
     * Reloads every list of the customer from storage and shows the adapter of the selected tab.
     * Licenses are listed by order date, newest first, and alphabetically within one date.
     */
    fun resetView() {
        val cid = viewModel.customerId
        viewModel.sortOrder.value = dataManager.getCustomerLicenseByCID(cid).licenses
            .sortedWith(SortComparator(10)).sortedWith(SortComparator(11))
        viewModel.stateFilter.value = dataManager.getCustomerLicenseLEQbyCID(cid)
        viewModel.issuedFilter.value = dataManager.getCustomerLicenseDayByCID(cid)
        viewModel.filterState.value = dataManager.getWaterFowlBlindsByCID(cid)
        viewModel.typeFilter.value = dataManager.getVesselsByCid(cid)
        viewModel.holderFilter.value = dataManager.getCustomerAwardPermitByCID(cid)
        viewModel.expiredFilter.value = dataManager.getFilteredReservations(cid)
        ViewModelObserver<PermitType?>(2, this)(viewModel.licenseType.value)
    }

    /** Syncs this customer's licenses under the tag that LicenseSyncFlowCollector watches. */
    fun startUserSync() {
        dataSyncService.syncCustomerIds(listOf(viewModel.customerId), true, "APIWorker_LicenseSync")
    }

    suspend fun loadHuntAward(application: HuntApplication, context: Context?) {
        HuntAwardPdfLoader(this, application, context).load()
    }
}
