package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.CustomerDemographicResponse
import com.talderix.gooutdoors.models.CustomerIdRequest

/**
 * Fetches a customer's demographics by encrypted cid; null when no interface can be made or the
 * call fails.
 */
internal class CustomerDemographicsCoroutine(
    private val service: CustomerLicenseService,
    private val cid: String
) {
    suspend fun run(): CustomerDemographicResponse? {
        return try {
            service.apiService.createLicenseInterface()?.getCustomerDemographics(CustomerIdRequest(cid))
        } catch (ex: Exception) {
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("LicenseService", "Exception Caught On getCustomerDemographics(): $ex")
            }
            null
        }
    }
}
