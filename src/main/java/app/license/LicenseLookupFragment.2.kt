package app.license

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.obletro.ui.CallbackObserver
import app.databinding.AbstractLookupButtonBinding
import app.home.BiometricAuthCallback
import app.maps.ui.SwitchClickListener
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseLookupViewModel
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.utilities.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the license lookup screen. The view model is scoped to the activity, so its values outlive
 * this fragment and must be reset for each new lookup.
 */
class LicenseLookupFragment : BaseFragment() {
    lateinit var binding : AbstractLookupButtonBinding
    val viewModel : LicenseLookupViewModel by activityViewModels()

    /**
     * This runs before onCreateView registers the observers. Because LiveData replays its last
     * value to a new observer, resetting here keeps a stale error or result from reaching the new
     * view.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Clear any state left over from a previous lookup
        viewModel.errorMessage.value = ""
        viewModel.loading.value = false
        viewModel.result.value = null
        viewModel.success.value = false
        viewModel.pendingLookup = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_license_lookup, container, false)
        // Binding updates stop when the view is destroyed, even if the fragment itself survives on
        // the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        Analytics.logAnalyticsEvent("user_sync_view_opened")
        binding.button.setOnClickListener(SwitchClickListener(14, this))
        viewModel.errorMessage.observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 0)))
        viewModel.success.observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 1)))
        viewModel.result.observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 2)))
        viewModel.loading.observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 3)))
        // Without distinctUntilChanged, repeating the same load state would run the handler again.
        viewModel.loadingState.distinctUntilChanged().observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 4)))
        // The collector is tied to the fragment's lifecycle, not the view's, so it keeps running
        // while the view is torn down.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.loadingState.asFlow().collect {
                    if (it == LoadState.Busy) {
                        // The flow is collected off the main thread, so postValue is required
                        // here. Assigning value would throw.
                        viewModel.loading.postValue(true)
                    } else {
                        viewModel.loading.postValue(false)
                    }
                }
            }
        }
        return binding.root
    }

    fun navigateToProfile() {
        val page = getConfig()?.pages?.firstOrNull { it.pageClass == getConfig()?.goOutdoorsLicenseSettings?.userPage }
        // If no configured page matches the user page, fall back to the license list for the
        // biometric customer.
        if (page == null) {
            val cid = getLicenseList().biometricCustomer?.id
            // Without a biometric customer id, the tap does nothing.
            cid?.let {
                (activity as MainActivity).showFragment(
                    LicenseListFragment().apply {
                        arguments = Bundle().apply {
                            putInt("cid", it)
                        }
                    }
                )
            }
        } else {
            (activity as MainActivity).changeFragmentByPage(page)
        }
    }

    val resultLauncher = BiometricAuthCallback(this, 4)
}
