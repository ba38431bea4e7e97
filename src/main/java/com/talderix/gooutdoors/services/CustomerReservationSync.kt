/*
 * Fetches a customer's reservations from the license API and records one analytics event per
 * attempt, tagged as success or failure with the customer id. The result is the response body, or
 * null when no interface is available or the call throws. Exceptions are swallowed after going to
 * analytics and, when the app is initialized with data logging on, to the log.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetCustomerReservationResponse
import com.talderix.gooutdoors.models.GetCustomerReservationRequest
import com.talderix.gooutdoors.utilities.AppUtils

internal class CustomerReservationSync(
    private val customerId: String,
    private val service: CustomerLicenseService
) {
    suspend fun sync(): GetCustomerReservationResponse? {
        try {
            // The id is trimmed for the request, while the analytics events below carry it
            // untrimmed.
            val customerDataRequest = GetCustomerReservationRequest(customerId.trim())
            // execute() runs the call and waits on the current thread. A null interface or call
            // makes response null, which skips both branches and returns null without any event.
            val response = service.apiService.createLicenseInterface()
                    ?.getCustomerReservation(customerDataRequest)?.execute()
            if (response != null && response.isSuccessful) {
                AppUtils
                    .logAnalyticsEvent(
                        "user_reservations_synced",
                        Pair("success", "success"),
                        Pair("error", "none"),
                        Pair("cid", this.customerId)
                    )
                return response.body()
            }
            if (response != null && !response.isSuccessful) {
                AppUtils
                    .logAnalyticsEvent(
                        "user_reservations_synced",
                        Pair("success", "fail"),
                        Pair("error", "error"),
                        Pair("cid", this.customerId)
                    )
                // Retrofit gives no body for a non-success status, so the caller gets null here as
                // well; only the logged event differs.
                return response.body()
            }
        } catch (ex: Exception) {
            AppUtils
                .logAnalyticsEvent(
                    "user_reservations_synced",
                    Pair("success", "fail"),
                    Pair("error", ex.toString()),
                    Pair("cid", this.customerId)
                )
            val message = "Exception Caught On lookupCustomer(): $ex"
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("LicenseService", message)
            }
        }
        return null
    }
}
