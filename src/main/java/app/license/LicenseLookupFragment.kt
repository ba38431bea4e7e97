package app.license

import android.os.Build
import android.os.Bundle
import android.text.NoCopySpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.c_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.L_2
import androidx.lifecycle.c0_2
import app.obletro.ui.CallbackObserver
import app.databinding.SearchBindingBase
import app.form.ModelMapper
import app.home.BaseDialogFragment
import app.session.AndroidHelpers
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseLookupViewModel
import com.talderix.gooutdoors.utilities.MaskingTransformation

/**
 * Dialog for entering a lookup number; its type 0 watcher enables submit at 11 characters and
 * inserts the dashes.
 */
class LicenseLookupFragment : ServicesInjectedDialog() {
    lateinit var binding: SearchBindingBase
    @JvmField var request: CustomerLookupRequest? = null
    val viewModel: LicenseLookupViewModel by activityViewModels()
    @JvmField val pendingResult = L_2<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = getArguments()
        if( arguments != null) {
            // From API level 33 (0x21) the request is read through AndroidHelpers.readRequest;
            // older levels read the "request" key directly. Missing arguments leave request null.
            if( Build.VERSION.SDK_INT >= 0x21) {
                request = AndroidHelpers.readRequest(arguments) as CustomerLookupRequest?
            } else {
                request = arguments.getParcelable<CustomerLookupRequest>("request")
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        this.binding = c_2.b(layoutInflater, 2131624211, viewGroup, false) as SearchBindingBase
        // Null when the config or any step of the chain is null.
        binding.hintText.text = this.getConfig()?.goOutdoorsLicenseSettings?.fullSSNSyncMessage
        this.binding.searchField.addTextChangedListener(DelegatingTextWatcher(0x0, this))
        val generalSettings = this.getConfig()?.generalSettings
        // With showPassword off or the settings missing, both icons are hidden and get no click
        // listeners.
        if( (generalSettings != null) && generalSettings.showPassword) {
            this.binding.clearIcon.setVisibility(0x0)
            this.binding.clearIcon.setOnClickListener(LicenseClickListener(this, 0x1))
            this.binding.searchIcon.setOnClickListener(LicenseClickListener(this, 0x2))
        } else {
            this.binding.clearIcon.setVisibility(0x8)
            this.binding.searchIcon.setVisibility(0x8)
        }
        val passwordSpan: NoCopySpan.Concrete = MaskingTransformation.passwordSpan
        var modelMapper = ModelMapper(0x1d)
        // One MaskingTransformation is shared by every instance; each view creation replaces its
        // hidden value with a new ModelMapper.
        var maskingTransformation = MaskingTransformation.sharedInstance
        if( maskingTransformation != null) {
            maskingTransformation.hidden = modelMapper
        } else {
            maskingTransformation = MaskingTransformation()
            maskingTransformation.hidden = modelMapper
            MaskingTransformation.sharedInstance = maskingTransformation
        }
        this.binding.searchField.setTransformationMethod(maskingTransformation)
        this.binding.submitButton.setOnClickListener(LicenseClickListener(this, 0x0))
        // Both observers are bound to the view lifecycle owner, not to the fragment itself.
        this.viewModel.errorMessage.e(this.getViewLifecycleOwner(), CallbackObserver(0x1b, LicenseInputObserver(this, 0x0)))
        c0_2.f(this.pendingResult).e(this.getViewLifecycleOwner(), CallbackObserver(0x1b, LicenseInputObserver(this, 0x1)))
        a9.E_2.v(c0_2.h(this), null, null, ObserveSyncFlowCoroutine(this, null), 0x3)
        return this.binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        BaseDialogFragment.matchParentWidth(this)
    }
}
