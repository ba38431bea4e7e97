/*
 * Syncs WMA events for every customer held by the sync service's DataManager. It starts one async
 * job per customer in the caller-supplied scope and waits for all of them. On success the result
 * is the list of per-customer results, in customer order, and an empty list when there are no
 * customers. If any job or the setup throws, the exception is logged and recorded, and Unit is
 * returned.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.MainApplication

import android.util.Log
import com.talderix.gooutdoors.models.ModelUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CustomerEventSync(
    private val wmaSyncService: OfflineWmaSyncService
) {
    suspend fun syncAllCustomerWmaEvents(scope: CoroutineScope): Any {
        try{
            val customers = wmaSyncService.dataManager.customers.customerList

            // One sync per customer, run concurrently.
            val jobs = customers.map { customer ->
                scope.async {
                    wmaSyncService.syncCustomerWma(customer)
                }
            }

            // awaitAll rethrows the first failure, which the catch below turns into Unit, so
            // callers must handle either a List or Unit.
            return jobs.awaitAll()
        } catch(e: Exception){
            val message: String = ModelUtils.describeException(e, "Error Upon Sync of All Customer WMA Events\n", "message")
            if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()){
                Log.e(wmaSyncService.tag, message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            return Unit
        }
    }


}
