/*
 * Looks up a license by email and, after a biometric customer is chosen, registers a biometric
 * token and navigates on. onCreate passes viewModel.loadingState to the sync service's flow under
 * the lookup worker tag. onCreateView binds both buttons and the view-model LiveData to listener
 * and callback objects, each given this fragment and a kind number. The biometric customer in
 * biometricService is shared state that storeBiometricTokenTask reads several times and clears on
 * every exit.
 */
package app.license

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import app.databinding.AbstractCustomerLookupBinding
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseLookupEmailViewModel
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import app.home.BaseFragment
import app.home.BiometricAuthCallback

class LicenseLookupEmailFragment : BaseFragment() {
    lateinit var binding: AbstractCustomerLookupBinding
    val viewModel: LicenseLookupEmailViewModel by viewModels()

    // Handed to the user service when a primary user is set; stores the biometric token.
    val primaryUserCallback = BiometricAuthCallback(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in the fragment's lifecycle scope, so this work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            dataSyncService.getFlow(viewModel.loadingState, "APIWorker_LicenseLookupTag")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_license_lookup_email, container, false)

        // Shown only when config has a page named RecoverPasswordPage with a non-null url; a null
        // config or pages list hides it.
        binding.primaryButton.visibility =
            if (config?.pages?.firstOrNull { it.name == "RecoverPasswordPage" }?.url != null)
                View.VISIBLE
            else
                View.GONE

        binding.primaryButton.setOnClickListener(LicenseLookupClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(LicenseLookupClickListener(this, 1))

        // Bound to viewLifecycleOwner, so each observer is removed when the view is destroyed
        // while the view model keeps its values.
        viewModel.submitting.observe(viewLifecycleOwner, Observer(LicenseLookupCallback(this, 0)))
        viewModel.loadingState.observe(viewLifecycleOwner, Observer(LicenseLookupCallback(this, 1)))
        viewModel.email.observe(viewLifecycleOwner, Observer(LicenseLookupCallback(this, 2)))
        viewModel.lookupState.observe(viewLifecycleOwner, Observer(LicenseLookupCallback(this, 3)))
        // A failed lookup shows its message through the message observer (kind 2).
        viewModel.failedToLoadCustomer.observe(viewLifecycleOwner, Observer { viewModel.email.value = LicenseLookupFragment2.LOOKUP_FAILED_MESSAGE })

        return binding.root
    }

    /**
     * Prefers the configured user page. It falls back to the license list only while a biometric
     * customer is still set, and otherwise does nothing.
     */
    fun navigateAfterLookup() {
        // Matches pages by pageClass against goOutdoorsLicenseSettings.userPage and takes the
        // first match.
        val licenseStartPage = config?.pages?.firstOrNull { it.pageClass == config?.goOutdoorsLicenseSettings?.userPage }
        if (licenseStartPage != null) {
            (activity as MainActivity).changeFragmentByPage(licenseStartPage)
        } else {
            val customer = biometricService.getBiometricCustomer()
            if (customer != null) {
                (activity as MainActivity).showFragment(LicenseListFragment())
            }
        }
    }

    // Registers a new biometric token for the biometric customer and makes them the primary user.
    suspend fun storeBiometricTokenTask() {
        if (biometricService.getBiometricCustomer() == null) {
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                Log.e("LicenseLookupEmailFragment", "unable to store biometric token to DB. biometric customer was null")
            }
            biometricService.setBiometricCustomer(null)
            return
        }

        // Each call makes a new random id. The plain string goes to the license service and only
        // its encrypted form is stored locally.
        val uniqueId = UUID.randomUUID().toString()
        val s = "uniqueid created for ${biometricService.getBiometricCustomer()?.firstName}"
        if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
            Log.i("LicenseLookupEmailFragment", s)
        }

        val response = biometricService.getBiometricCustomer()?.let { licenseService.addBiometricTokenAsync(uniqueId, it.id!!).await() }
        if (response == null || !response.isSuccess) {
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                Log.e("LicenseLookupEmailFragment", "unable to store biometric token to DB")
            }
        } else {
            val token = encryptionService.encryptToken(uniqueId)
            // Runs on the main thread, and before the customer is cleared, so navigateAfterLookup
            // can still reach its license-list fallback.
            withContext(Dispatchers.Main) {
                biometricService.getBiometricCustomer()?.let { dataManager.setPrimaryUser(it.id!!, token) }
                navigateAfterLookup()
            }

            biometricService.setBiometricCustomer(null)
        }

        // Reached on both success and failure, so the biometric customer never stays set after
        // this task.
        biometricService.setBiometricCustomer(null)
    }
}
