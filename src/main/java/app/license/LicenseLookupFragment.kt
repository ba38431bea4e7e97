/*
 * Provides two customer lookup screens that share one LicenseLookupViewModel scoped to the
 * activity. The dialog collects the lookup number in a masked search field that
 * DelegatingTextWatcher formats. Its buttons use LicenseClickListener modes, and
 * LicenseInputObserver receives both the view model's error message and the dialog's own
 * pendingResult. The fragment resets the shared view model on attach and observes its error,
 * success, result, loading and loadingState values through LookupResultListener kinds. It also
 * mirrors loadingState into loading, and navigateToProfile opens either the configured user page
 * or a license list for the biometric customer.
 */
package app.license

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.NoCopySpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.databinding.AbstractLookupButtonBinding
import app.databinding.SearchBindingBase
import app.form.ModelMapper
import app.home.BaseDialogFragment.Companion.matchParentWidth
import app.home.BaseFragment
import app.home.BiometricAuthCallback
import app.maps.ui.SwitchClickListener
import app.obletro.ui.CallbackObserver
import app.session.AndroidHelpers
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseLookupViewModel
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.utilities.Analytics
import com.talderix.gooutdoors.utilities.MaskingTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LicenseLookupFragment : ServicesInjectedDialog() {
    lateinit var binding: SearchBindingBase
    /**
     * Read from the arguments in onCreate; stays null when no arguments were passed.
     */
    @JvmField var request: CustomerLookupRequest? = null
    val viewModel: LicenseLookupViewModel by activityViewModels()
    /**
     * Observed through distinctUntilChanged, so the same LoadState set twice in a row reaches
     * LicenseInputObserver once.
     */
    @JvmField val pendingResult = MutableLiveData<LoadState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = getArguments()
        if( arguments != null) {
            // API 33 and up read through AndroidHelpers.readRequest; older releases read the
            // parcelable under the key "request" directly.
            if( Build.VERSION.SDK_INT >= 0x21) {
                request = AndroidHelpers.readRequest(arguments) as CustomerLookupRequest?
            } else {
                request = arguments.getParcelable<CustomerLookupRequest>("request")
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        this.binding = DataBindingUtil.inflate<SearchBindingBase>(layoutInflater, 2131624211, viewGroup, false)
        // A missing license settings block sets null text, which leaves the hint empty.
        binding.hintText.text = this.config.goOutdoorsLicenseSettings?.fullSSNSyncMessage
        this.binding.searchField.addTextChangedListener(DelegatingTextWatcher(0x0, this))
        val generalSettings = this.config.generalSettings
        // Only when showPassword is on do the clear and search icons get listeners; otherwise both
        // are hidden (GONE).
        if( (generalSettings != null) && generalSettings.showPassword) {
            this.binding.clearIcon.setVisibility(0x0)
            this.binding.clearIcon.setOnClickListener(LicenseClickListener(this, 0x1))
            this.binding.searchIcon.setOnClickListener(LicenseClickListener(this, 0x2))
        } else {
            this.binding.clearIcon.setVisibility(0x8)
            this.binding.searchIcon.setVisibility(0x8)
        }
        val passwordSpan: NoCopySpan.Concrete = MaskingTransformation.passwordSpan
        var modelMapper = ModelMapper<Char, Boolean>(0x1d)
        var maskingTransformation = MaskingTransformation.sharedInstance
        // One transformation instance is shared. Each view creation gives it a new mapper as
        // isHidden, so every field using it follows the latest mapper.
        if( maskingTransformation != null) {
            maskingTransformation.isHidden = modelMapper
        } else {
            maskingTransformation = MaskingTransformation()
            maskingTransformation.isHidden = modelMapper
            MaskingTransformation.sharedInstance = maskingTransformation
        }
        this.binding.searchField.setTransformationMethod(maskingTransformation)
        this.binding.submitButton.setOnClickListener(LicenseClickListener(this, 0x0))
        // Both observers use the view lifecycle, so they stop with the view and are registered
        // again when it is recreated.
        this.viewModel.errorMessage.observe(this.getViewLifecycleOwner(), CallbackObserver(0x1b, LicenseInputObserver(this, 0x0)))
        this.pendingResult.distinctUntilChanged().observe(this.getViewLifecycleOwner(), CallbackObserver(0x1b, LicenseInputObserver(this, 0x1)))
        // This coroutine runs in the fragment's lifecycle scope, which lasts longer than the view.
        this.lifecycleScope.launch { ObserveSyncFlowCoroutine(this@LicenseLookupFragment) }
        return this.binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.matchParentWidth()
    }
}

/**
 * Its view model is shared with other fragments of the same activity, which is why onAttach resets
 * it.
 */
class LicenseLookupFragment2 : BaseFragment() {
    lateinit var binding : AbstractLookupButtonBinding
    val viewModel : LicenseLookupViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Feeds the lookup's sync work (tag "APIWorker_LicenseLookupTag") into loadingState.
        lifecycleScope.launch {
            // Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
            // destroyed.
            dataSyncService.getFlow(viewModel.loadingState, "APIWorker_LicenseLookupTag")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Clear any state left over from a previous lookup
        viewModel.errorMessage.value = ""
        viewModel.loading.value = false
        viewModel.result.value = null
        viewModel.success.value = false
        viewModel.customer = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_license_lookup, container, false)
        // Lets the layout's binding expressions follow LiveData changes.
        binding.lifecycleOwner = viewLifecycleOwner
        Analytics.logAnalyticsEvent("user_sync_view_opened")
        binding.button.setOnClickListener(SwitchClickListener(14, this))
        // Each source gets its own LookupResultListener kind, 0 through 4.
        viewModel.errorMessage.observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 0)))
        viewModel.success.observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 1)))
        viewModel.result.observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 2)))
        viewModel.loading.observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 3)))
        viewModel.loadingState.distinctUntilChanged().observe(viewLifecycleOwner, CallbackObserver(25, LookupResultListener(this, 4)))
        // A lookup that matches no one ends the loading and shows the failure (kind 0); one that
        // asks for the full SSN ends the loading and opens the full-SSN step (kind 1).
        viewModel.failedToLoadCustomer.observe(viewLifecycleOwner) { viewModel.errorMessage.value = LOOKUP_FAILED_MESSAGE }
        viewModel.fullSSNRequired.observe(viewLifecycleOwner) {
            // LiveData notifies observers synchronously, so kind 3 sees loading end before kind 1
            // sees success.
            viewModel.loading.value = false
            viewModel.success.value = true
        }
        // The collector is tied to the view's lifecycle, so it stops when the view is torn
        // down.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs on an IO thread, so loading must be set with postValue; setValue is
            // allowed only on the main thread.
            withContext(Dispatchers.IO) {
                viewModel.loadingState.asFlow().collect {
                    // Only IsLoading counts as loading; every other state sets loading to false.
                    if (it == LoadState.IsLoading) {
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
        // Takes the first page whose pageClass equals the user page. A missing pages list leaves
        // page null. Without license settings the target is null, which matches only a page whose
        // pageClass is null.
        val page = config.pages?.firstOrNull { it.pageClass == config.goOutdoorsLicenseSettings?.userPage }
        if (page == null) {
            // Fallback: opens a LicenseListFragment given the biometric customer's id as "cid";
            // with no biometric customer, nothing opens.
            val cid = biometricService.getBiometricCustomer()?.id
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

    /**
     * Created as the fragment is constructed, so it exists before onCreate runs.
     */
    val resultLauncher = BiometricAuthCallback(this, 4)

    companion object {
        /** What a lookup that finds no customer shows (the app's words for a failed customer search). */
        const val LOOKUP_FAILED_MESSAGE = "No Customers Found, Check your entries and try again."
    }
}
