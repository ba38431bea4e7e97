/*
 * Runs one sync of a customer's WMA events: it asks the sync service for a pair, then stores the
 * pair's second element through the service's data manager. Any failure, including a null customer
 * ID, is caught, logged in debuggable builds and recorded to Crashlytics.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CustomerWmaSyncJob(private val customerId: Int?, private val service: OfflineWmaSyncService) {

    suspend fun run() {
        try {
            val pair = service.syncCustomerWMA(
                customerId ?: throw RuntimeException("CustomerID is Null")
            ) ?: return
            // A null pair or null list ends the run quietly, with nothing stored.
            val wmaList = pair.second ?: return
            service.dataManager.addOrUpdateCustomerWMAEvents(wmaList, customerId)
        } catch (e: Exception) {
            val errorMessage = "Error Upon Sync of Customer WMA Events\n" + e.message
            if (MainApplication.isDebuggable() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.e(service.tag, errorMessage)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
