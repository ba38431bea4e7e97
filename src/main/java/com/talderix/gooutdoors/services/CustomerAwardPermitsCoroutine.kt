/*
 * run makes a new license interface per call and sends the customer id, or an empty string when
 * null; any exception is swallowed and logged only when the app is initialized and its DataManager
 * allows logging.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.CustomerAwardPermitResponse
import com.talderix.gooutdoors.models.GetCustomerAwardPermitRequest

/**
 * Fetches a customer's award permits; null when no interface can be made or the call fails.
 */
internal class CustomerAwardPermitsCoroutine(
    private val service: CustomerLicenseService,
    private val customerId: String?
) {
    suspend fun run(): CustomerAwardPermitResponse? {
        return try {
            service.apiService.createLicenseInterface()
                ?.getCustomerAwardPermits(request = GetCustomerAwardPermitRequest(customerId.orEmpty()))
        } catch (ex: Exception) {
            // The && short-circuits, so appContext() is called only after isInitialized() returns
            // true.
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("LicenseService", "Exception Caught On getCustomerAwardPermits(): $ex")
            }
            null
        }
    }
}
