/*
 * Handles one of four observed values from the lookup email fragment, chosen by kind: a sync flag,
 * a load state, an error message or a found customer. Each branch casts the value to the type it
 * expects, so pairing an instance with the wrong observable throws a class cast exception. A found
 * customer becomes the current customer id and is then set as primary. When more than one customer
 * is stored, this goes through a dialog.
 */
package app.license

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.LoadState
import customer.CustomerContextHolder

class LicenseLookupCallback(
    private val f: LicenseLookupEmailFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        val c = f
        // kind selects which observed value this instance handles
        when (kind) {
            0 -> {
                // A null or non-Boolean value throws at this cast.
                if (v as Boolean) {
                    (c.activity as MainActivity).startSecondarySync()
                } else {
                    (c.activity as MainActivity).launchSyncCoroutine()
                }
            }
            1 -> {
                val v2 = v as LoadState?
                when (v2) {
                    // Only Complete ends submitting and publishes the view model's customer as the
                    // lookup result. Any other state, null included, marks the form as still
                    // submitting.
                    LoadState.Complete -> {
                        c.viewModel.submitting.value = false
                        c.viewModel.lookupState.value = c.viewModel.customer
                    }
                    else -> {
                        c.viewModel.submitting.value = true
                    }
                }
            }
            2 -> {
                val v2 = v as String?
                if (v2 != null && v2.isNotEmpty()) {
                    (c.activity as MainActivity).showAlert(v2)
                    // Null or empty messages are ignored; after an alert is shown, the email is
                    // cleared.
                    c.viewModel.email.value = null
                }
            }
            else -> {
                val customerFound = v as Customer?
                if (customerFound != null) {
                    CustomerContextHolder.customerId = customerFound.id
                    if (MainApplication.hasContext() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                        Log.i("LicenseLookupEmailFragment", "Time to sync licenses")
                    }
                    val customerList = c.dataManager.getCustomers().customerList
                    // With two or more stored customers the dialog is shown with two refresh
                    // actions; with one or none the customer is set as primary directly.
                    if (customerList.size > 1) {
                        val biometricHelper = c.biometricService
                        biometricHelper.showSetPrimaryUserDialog(customerFound, c.primaryUserCallback, c, LicenseLookupRefreshAction(c, 1), LicenseLookupRefreshAction(c, 2))
                    } else {
                        val biometricHelper2 = c.biometricService
                        biometricHelper2.setPrimaryUser(customerFound, c.primaryUserCallback, c, LicenseLookupRefreshAction(c, 0))
                    }
                }
            }
        }
    }
}
