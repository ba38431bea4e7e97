package app.license.lookup

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseLookupEmailViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.DataSyncService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LicenseLookupEmailCoroutine(
    private val viewModel: LicenseLookupEmailViewModel,
    private val request: CustomerLookupRequest,
    private val syncService: DataSyncService
) {

    /**
     * The submitting flag covers only the lookup call, so it is cleared before either outcome is
     * reported. run is called off the main thread, so the flag is posted.
     */
    suspend fun run() {
        // start submitting
        viewModel.submitting.postValue(true)

        // submit the request for lookup
        val r = viewModel.licenseService.lookupCustomerAsync(request).await()

        // stop submitting
        viewModel.submitting.postValue(false)

        // make sure we got a result
        val cust: Customer? = r?.customer
        // A customer id of 0 counts as not found, the same as a null response or a missing
        // customer.
        if (cust == null || cust.id == 0) {
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.i("LicenseLookupEmailViewModel", "failed to retrieve customerId")
            }

            // The failure signal is sent on the main dispatcher, whatever dispatcher run is called
            // on.
            withContext(Dispatchers.Main) {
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
        syncService.syncNewCustomer(cust.id, false, "APIWorker_LicenseLookupTag")

        // The customer is set only after syncNewCustomer returns.
        viewModel.customer = cust
    }

}
