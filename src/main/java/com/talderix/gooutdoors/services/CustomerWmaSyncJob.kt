package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetCustomerWMAEventsResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CustomerWmaSyncJob(private val customerId: Int?, private val service: OfflineWmaSyncService) {

    suspend fun run() {
        try {
            val pair = service.syncCustomerWMA(
                customerId ?: throw RuntimeException("CustomerID is Null")
            ) ?: return
            // A second element of another type throws ClassCastException.
            val wmaList = pair.second as GetCustomerWMAEventsResponse? ?: return
            // customerId is non-null here.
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
