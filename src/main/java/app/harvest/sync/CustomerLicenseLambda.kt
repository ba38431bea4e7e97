/*
 * Fetches a customer's licenses through the worker's API service and wraps the awaited response in
 * a CustomerLicense. A null response gives null, and a response of another type throws
 * ClassCastException.
 */
package app.harvest.sync

import com.talderix.gooutdoors.models.CustomerLicense
import com.talderix.gooutdoors.models.GetCustomerLicenseResponse
import com.talderix.gooutdoors.workers.APIWorker

suspend fun CustomerLicenseLambda(worker: APIWorker, customerId: String): CustomerLicense? =
    worker
        .apiService()
        .getCustomerLicensesAsync(customerId)
        .await()
        ?.let { response -> CustomerLicense(response as GetCustomerLicenseResponse) }
