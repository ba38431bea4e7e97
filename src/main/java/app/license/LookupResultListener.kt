/*
 * Observer callback for LicenseLookupFragment2 in which kind chooses how the incoming value is
 * read and handled. Kind 0 shows a non-empty error and stops loading, and kind 1 opens the full
 * lookup dialog with the current request. Kind 2 makes a found customer the primary user, kind 3
 * picks which sync to start, and any other kind follows the load state. Kind 2 hands
 * biometricService RefreshLookupAction objects, which navigate to the profile.
 */
package app.license

import android.os.Bundle
import android.util.Log
import customer.CustomerContextHolder
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.LoadState

class LookupResultListener(
    private val owner: LicenseLookupFragment2,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // Null and empty messages are both ignored and leave loading unchanged.
                val errorMsg = obj as String?
                if (errorMsg != "" && errorMsg != null) {
                    owner.viewModel.loading.value = false
                    (owner.activity as MainActivity).showAlert(errorMsg)
                }
            }
            1 -> {
                // A null value counts as false. The dialog also needs allowFullSSNSync to be true
                // and a request already held by the lookup view.
                if (obj as Boolean? == true) {
                    val config = owner.config
                    if (config?.goOutdoorsLicenseSettings?.allowFullSSNSync == true) {
                        val request = owner.binding.lookupView.customerLookupRequest
                        if (request != null) {
                            val frag = LicenseLookupFragment()
                            val args = Bundle()
                            args.putParcelable("request", request)
                            frag.arguments = args
                            frag.show(owner.childFragmentManager, LicenseLookupFragment::class.simpleName)
                        }
                    }
                }
            }
            2 -> {
                val customer = obj as Customer?
                if (customer != null) {
                    CustomerContextHolder.customerId = customer.id

                    if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                        Log.i("LicenseLookupFragment", "Time to sync licenses")
                    }

                    owner.viewModel.loading.value = false
                    // With two or more stored customers the user is asked through a dialog
                    // offering two actions. With zero or one the customer becomes primary
                    // directly, so a single stored customer skips the dialog.
                    if (owner.dataManager.customers.customerList.size > 1) {
                        val service = owner.biometricService
                        val actionFirst = RefreshLookupAction(owner, 1)
                        val actionSecond = RefreshLookupAction(owner, 2)
                        service.showSetPrimaryUserDialog(customer, owner.resultLauncher, owner, actionFirst, actionSecond)
                    } else {
                        val service = owner.biometricService
                        val action = RefreshLookupAction(owner, 0)
                        service.setPrimaryUser(customer, owner.resultLauncher, owner, action)
                    }
                }
            }
            3 -> {
                // Expects a non-null Boolean: true starts the secondary sync and false launches
                // the sync coroutine.
                if (obj as Boolean) {
                    (owner.activity as MainActivity).startSecondarySync()
                } else {
                    (owner.activity as MainActivity).launchSyncCoroutine()
                }
            }
            else -> {
                // Success ends loading and publishes the found customer as the result. Loading turns it on, and any
                // other state, including null, changes nothing.
                when (obj as LoadState?) {
                    LoadState.Complete -> {
                        owner.viewModel.loading.value = false
                        owner.viewModel.result.setValue(owner.viewModel.customer)
                    }
                    LoadState.IsLoading -> {
                        owner.viewModel.loading.value = true
                    }
                    else -> {}
                }
            }
        }
    }
}
