/*
 * Runs one customer lookup and reports the outcome through the view model. The request goes to the
 * view model's license service. A full-SSN flag or a missing customer fires a view-model event on
 * the main dispatcher and ends the run. Otherwise the customer is synced, an analytics event is
 * logged and the customer is stored on the view model.
 */
package app.license.lookup

import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseLookupViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.DataSyncService
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LicenseLookupCoroutine(
    private val viewModel: LicenseLookupViewModel,
    private val request: CustomerLookupRequest,
    private val syncService: DataSyncService
) {

    suspend fun run() {
        // submit the request for lookup
        val r = viewModel.licenseService.lookupCustomerAsync(request).await()

        // make sure we got a result
        val cust: Customer? = r?.customer

        // This check comes before the null-customer test, so a response flagged for full SSN ends
        // the run here even when it also carries a customer.
        if (r?.fullSSNRequired == true) {
            withContext(Dispatchers.Main) {
                // signal that we need a full SSN lookup
                viewModel.fullSSNRequired.call()
            }

            // we're done...
            return
        }

        // check for failure...
        if (cust == null) {
            // Logging needs both the app-wide switch and shouldLogData from a DataManager built
            // just for this check.
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.i("LicenseLookupViewModel", "failed to retrieve customerId")
            }

            withContext(Dispatchers.Main) {
                // This is also reached when the whole response is null, since r?.customer is then
                // null, and the view model's customer is left unchanged.
                viewModel.failedToLoadCustomer.call()
            }

            // done...
            return
        }

        // found someone!
        if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
            Log.i("LicenseLookupViewModel", "found customer")
        }

        // save the customer
        syncService.syncNewCustomer(cust.id, true, "APIWorker_LicenseLookupTag")

        // fire off event for analytics
        AppUtils.logAnalyticsEvent(
            "user_sync_submitted",
            Pair("dob", request.dob),
            Pair("lastname", request.lastName?.let { viewModel.encryptionService.encryptCid(it) }),
            Pair("number", request.lastFourSSN?.let { viewModel.encryptionService.encryptCid(it) }),
            Pair("fullSSN", request.encryptedSSN),
            Pair("option", request.documentTypeId)
        )

        // The customer is set last, after the sync and analytics calls return, and from the
        // calling context rather than the main dispatcher.
        viewModel.customer = cust
    }

}
