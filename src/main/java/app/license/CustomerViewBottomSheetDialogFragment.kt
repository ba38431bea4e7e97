/*
 * Bottom sheet that lists actions for one customer and carries out the one the user picks.
 * onCreate loads the customer into the view model from the int "cid" argument. onViewCreated sets
 * up the list and observes the view model's customerState. Each emitted action goes to
 * handleAction in its own coroutine. Most actions end in showAlertDialog or a page change, and
 * many then call updateCustomerDisplay to reload the customer and rebuild the list.
 */
package app.license

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.MultiModeAdapter
import app.home.InjectedBottomSheetFragment
import app.home.BiometricAuthCallback
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.TagAction
import com.talderix.gooutdoors.modules.profiles.viewmodels.CustomerViewBottomSheetDialogViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import app.databinding.RecyclerBinding
import kotlinx.coroutines.launch

/*
    CustomerViewBottomSheetDialogFragment contains a RecyclerView which shows
    actions related to the Customer (Such as set as primary, view QR code).
    The dialog is passed in a customerId to query.
 */
class CustomerViewBottomSheetDialogFragment : InjectedBottomSheetFragment() {

    /**
     * Scoped to this fragment, so the loaded customer lives as long as the fragment's view model.
     */
    val viewModel: CustomerViewBottomSheetDialogViewModel by viewModels()

    /**
     * Null until onCreateView runs; every use goes through a safe call, so list rebuilds before
     * then do nothing.
     */
    private var binding: RecyclerBinding? = null
    /**
     * Kept as fields rather than locals so a biometric flow's completion can read the text set by
     * the action that started it, as MakePrimary's completion block does.
     */
    var header: String = ""
    var message: String = ""

    /**
     * One callback instance is shared by the MakePrimary and SetUpBiometric flows.
     */
    val userActionCallback = BiometricAuthCallback(this, 1)

    // Handles the actions chosen for the customer, such as deleting, renaming or setting the primary user.
    suspend fun handleAction(action: TagAction) {
        when (action) {
            TagAction.NotImplemented -> {
                updateCustomerDisplay()
                // Logs only in debug builds, and only when the data manager allows data logging.
                if (MainApplication.isDebug() && DataManager(MainApplication.getInstance()).shouldLogData()) Log.e(
                    "CustomerViewBottomSheetDialogFragment",
                    "Not implemented feature"
                )
            }

            TagAction.DefaultHardCard -> {
                // With no customer or id, the hard card setting is left alone and only the list is
                // rebuilt.
                viewModel.customer?.id?.let {
                    // The boolean result picks the dialog title, and the list is rebuilt only
                    // after the dialog has been requested.
                    showHardCardResult(dataManager.setDefaultHardCardCustomer(it))
                    updateCustomerDisplay()
                } ?: run {
                    updateCustomerDisplay()
                }
            }

            TagAction.MakePrimary -> {
                // The analytics event is sent only while the fragment is attached to a context.
                if (context != null) AppUtils.logAnalyticsEvent("user_primary_tapped")
                header = "Primary User"
                message = "has been set as the primary user."
                viewModel.customer?.let {
                    // header and message are assigned first because this completion block reads
                    // the fields. For a customer named Ann, the dialog text is "Ann has been set
                    // as the primary user."
                    biometricService.setPrimaryUser(it, userActionCallback, this) {
                        showAlertDialog(header, "${it.getName()} $message")
                    }
                }
            }

            TagAction.SetUpBiometric -> {
                viewModel.customer?.let {
                    // Nothing happens unless the customer is the primary user and the device
                    // supports biometrics. The customer is stored in the service before the prompt
                    // is shown.
                    if (it.isPrimaryUser && biometricService.isBiometricSupported()) {
                        biometricService.setBiometricCustomer(viewModel.customer)
                        header = "Biometrics Saved"
                        message = "now has biometrics saved"
                        biometricService.displayBiometricDialog(
                            userActionCallback,
                            "Enable biometrics to quickly log into your Go Outdoors account next time!",
                            this
                        )
                    }
                }
            }

            TagAction.ChangeName -> {
                val input = EditText(context)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                input.hint = "Name"
                input.layoutParams = lp
                input.setTextColor(Color.BLACK)
                input.setHintTextColor(Color.GRAY)
                input.inputType = InputType.TYPE_CLASS_TEXT
                input.maxLines = 1
                input.isSingleLine = true
                // On submit, the whole typed text becomes firstName and lastName is cleared. The
                // save then runs in a new coroutine on the fragment's lifecycle.
                showAlertDialog("Change License Name", null, "Submit", null,
                    {
                        viewModel.customer?.let {
                            it.firstName = input.text.toString()
                            it.lastName = ""
                            lifecycleScope.launch { dataManager.addOrUpdateCustomer(it) }
                        }
                    },
                    null,
                    input)
                updateCustomerDisplay()
            }

            TagAction.Delete -> {
                AppUtils.logAnalyticsEvent("user_delete")
                // Both buttons are handled by PrimaryUserDeleteAction objects built with this
                // fragment and different numbers.
                showAlertDialog("Are you sure?",
                    "\"This will remove ${viewModel.customer?.getName()} from the app and all their licenses from your device\"",
                    "Yes", "No", PrimaryUserDeleteAction(this, 0), PrimaryUserDeleteAction(this, 1))
            }

            TagAction.QRCode -> {
                AppUtils.logAnalyticsEvent("user_qrcode_tapped")
                viewModel.customer?.let {
                    var cid = it.id.toString()
                    // The id is encrypted only when the settings' encryptQRCode is exactly true.
                    // If config or its settings are null, the comparison is false and the plain id
                    // is used.
                    cid = if (config?.goOutdoorsLicenseSettings?.encryptQRCode ==
                        true) storage.encryptBarCode(
                            cid, config?.goOutdoorsLicenseSettings?.encryptionFormat)
                    else cid

                    val cqcp = Page()
                    cqcp.pageClass = "GoOutdoorsCustomerQRCodePage"
                    cqcp.type = 2
                    // The page opens only when the customer has a name; the list is rebuilt in
                    // either case.
                    viewModel.customer?.getName()?.let { customerFullName ->
                        (activity as MainActivity).replaceFragment(
                            CustomerQrCodeFragment().apply {
                                arguments = Bundle().apply {
                                    putString("cid", cid)
                                    putString("customerName", customerFullName)
                                }
                            },
                            cqcp,
                        )
                    }
                }
                updateCustomerDisplay()
            }
        }
    }

    /**
     * Reloads the customer and rebuilds the option list, whose entries depend on the customer
     * (primary user, hard cards).
     */
    suspend fun updateCustomerDisplay() {
        // Reloads by the current id. If no customer is loaded, only the adapter is replaced.
        viewModel.customer?.id?.let { viewModel.custom(it) }
        binding?.recyclerView?.adapter = MultiModeAdapter(viewModel)
    }

    /**
     * For example, true gives the title "Primary Hard Card Updated Successfully", and the dialog
     * has a single "Ok" button.
     */
    private fun showHardCardResult(b: Boolean) {
        showAlertDialog(
            "Primary Hard Card Updated ${if (b) {
                "Successfully"
            } else {
                "Unsuccessfully"
            }}"
        )
    }

    /** Takes down the activity's progress dialog once the biometric prompt has answered. */
    fun hideLoading() {
        (activity as? MainActivity)?.hideProgress()
    }

    /**
     * With only a header, this shows a titled dialog with one "Ok" button. The builder's buttons
     * get null listeners; the actions are handed to EventState, which is attached as the show
     * listener. requireContext throws if the fragment is not attached.
     */
    fun showAlertDialog(
        header: String,
        message: String? = null,
        posButton: String = "Ok",
        negButton: String? = null,
        posButtonFun: (() -> Any?)? = null,
        negButtonFun: (() -> Any?)? = null,
        input: EditText? = null,
    ) {
        val builder = AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog).apply {
            if (message != null) setMessage(message)
            setCancelable(true)
            setPositiveButton(posButton, null)
            if (negButton != null) setNegativeButton(negButton, null)
            if (input != null) setView(input)
        }

        val alertDialog = builder.create()
        alertDialog.setTitle(header)
        alertDialog.setOnShowListener(EventState(alertDialog, posButtonFun, negButtonFun))
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when "cid" is missing, so the view model is then asked for
            // id 0.
            val cid = it.getInt("cid")
            // Loads the customer for the given id within the fragment's lifecycle.
            lifecycleScope.launch {
                // Runs in the fragment's lifecycle scope, so loading stops if the fragment is
                // destroyed.
                viewModel.custom(cid)
                // The options depend on the customer, so a list built before it loaded is built again.
                binding?.recyclerView?.adapter = MultiModeAdapter(viewModel)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        RecyclerBinding.inflate(inflater, container, false).apply {
            binding = this
            // Ties binding observation to the view's lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        binding?.recyclerView?.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            // Built at once, possibly before the customer has loaded.
            adapter = MultiModeAdapter(viewModel)
        }

        // Forwards each action chosen in the list to handleAction.
        with(viewModel.customerState) {
            // Observing with the view's lifecycle owner ends delivery when the view is destroyed.
            // Since handleAction suspends, each action gets its own coroutine.
            observe(viewLifecycleOwner) { action ->
                lifecycleScope.launch {
                    handleAction(action)
                }
            }
        }
    }
}
