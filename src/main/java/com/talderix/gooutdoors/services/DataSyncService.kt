package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.CustomerIdResponse
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.models.GetUpdatesListRequest
import com.talderix.gooutdoors.models.GetUpdatesListResponse
import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.models.SyncSettings
import com.talderix.gooutdoors.models.SyncTrigger
import com.talderix.gooutdoors.services.UpdateServiceDefaults.getUpdatesList
import com.talderix.gooutdoors.views.SyncBarView
import com.talderix.gooutdoors.workers.APIWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.awaitResponse
import java.util.concurrent.TimeUnit

/**
 * Schedules the data sync: each module of the config is fetched by an [APIWorker] run that
 * WorkManager starts once the network is up. Runs are tagged with the module name, so the sync
 * bar can follow them through [getFlow].
 */
class DataSyncService(context: Context) : BaseService(context) {
    val tag = "DataSyncService"

    lateinit var apiService: ApiService
    lateinit var dataManager: DataManager
    lateinit var encryptionService: EncryptionService
    lateinit var workManager: WorkManager

    private var bar: SyncBarView? = null

    val syncBarView: SyncBarView?
        get() = bar

    fun setSyncBarView(view: SyncBarView?) {
        bar = view
    }

    val config: Config?
        get() = dataManager.configFromOnline.config

    /**
     * Moves legacy customers to Realm, then syncs what runs at launch and whatever changed on the
     * server. A mode change clears the sync record first, so everything is fetched again.
     */
    suspend fun syncData(modeChanged: Boolean = false, showSyncBanner: Boolean = false) {
        if (modeChanged) dataManager.getLastSync().clear()
        migrateFromSharedPreferences()
        FormIdsFetcher(this).fetch()?.let { dataManager.saveAvailableFormIDs(it.toRealmObject()) }
        syncItemsOnApplicationLaunch(showSyncBanner)
        syncItemsOnDataExpired(null, showSyncBanner)
    }

    suspend fun migrateFromSharedPreferences() {
        if (dataManager.hasMigrationOccurred()) return
        val customers = dataManager.getCustomersFromSharedPreferences().customerList
        if (customers.isEmpty() || dataManager.addOrUpdateCustomers(customers)) {
            dataManager.clearMigratedSharedPreferences()
        }
    }

    /** Enqueues every configured module for all stored customers. */
    suspend fun syncItemsOnApplicationLaunch(showSyncBanner: Boolean = false) {
        val customerIds = customerIds()
        config?.module?.mapNotNull { it.moduleId }?.distinct()?.forEach { module ->
            enqueue(module, customerIds, null, showSyncBanner, SyncTrigger.OnApplicationLaunch, "APIWorker")
        }
    }

    /**
     * Asks the server what changed since the last sync and enqueues just those modules and forms.
     */
    suspend fun syncItemsOnDataExpired(customerIds: List<Int>? = null, showSyncBanner: Boolean = false) {
        val ids = customerIds ?: customerIds()
        val tracker = dataManager.getLastSync()
        val updates = fetchUpdatesList(ids, dataManager.getAvailableFormIDs()) ?: return
        val formsToSync = tracker.getFormsToSync(updates.formLastUpdated.filterValues { it != null }.mapValues { it.value!! })
        if (formsToSync.isNotEmpty()) {
            enqueue(SyncCategory.FormConfiguration, ids, formsToSync, showSyncBanner, SyncTrigger.OnDataExpired, "APIWorker")
        }
        updates.harvestLimitsLastUpdated?.let {
            if (tracker.getHarvestLimitsToSync(it)) {
                enqueue(SyncCategory.HarvestLimits, ids, null, showSyncBanner, SyncTrigger.OnDataExpired, "APIWorker")
            }
        }
        val byCustomer = tracker.getModulesToSync(updates.customerLastUpdated)
        byCustomer.values.flatten().distinct().forEach { module ->
            val customers = byCustomer.filterValues { it.contains(module) }.keys.toList()
            enqueue(module, customers, null, showSyncBanner, SyncTrigger.OnDataExpired, "APIWorker")
        }
    }

    /** Stores a customer just added on this device (by its id) and fetches every customer module for it. */
    suspend fun syncNewCustomer(customerId: Int?, showSyncBanner: Boolean = false, tag: String? = null) {
        val id = customerId ?: return
        if (dataManager.getCustomerByID(id) == null) dataManager.addOrUpdateCustomer(com.talderix.gooutdoors.models.Customer().also { it.id = id })
        syncCustomerIds(listOf(id), showSyncBanner, tag ?: "APIWorker")
    }

    /** Looks up the customer id for the details entered; null when the lookup fails. */
    suspend fun lookupCustomer(request: CustomerLookupRequest): CustomerIdResponse? {
        return try {
            apiService.createLicenseInterface()?.getCustomerId(request)?.awaitResponse()?.body()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    fun syncCustomerIds(customerIds: List<Int>, showSyncBanner: Boolean = false, tag: String = "APIWorker") {
        config?.module?.mapNotNull { it.moduleId }?.distinct()?.filter { it.name.startsWith("Customer") || it == SyncCategory.ReservationStorage || it == SyncCategory.WaterfowlStorage }?.forEach { module ->
            enqueue(module, customerIds, null, showSyncBanner, SyncTrigger.OnRequest, tag)
        }
    }

    fun syncItemOnRequest(module: SyncCategory, customerIds: List<Int>, showSyncBanner: Boolean, tag: String) {
        enqueue(module, customerIds, null, showSyncBanner, SyncTrigger.OnRequest, tag)
    }

    /** Syncs, for all the given customers, every module the settings ask to sync on demand. */
    fun syncItemsOnRequest(settings: SyncSettings, customerIds: List<Int>, showSyncBanner: Boolean, tag: String) {
        settings.getSyncOnDemand().forEach { syncItemOnRequest(it, customerIds, showSyncBanner, tag) }
    }

    fun syncItemsOnRequest(modules: List<SyncCategory>, customerId: Int, showSyncBanner: Boolean, tag: String) {
        modules.forEach { syncItemOnRequest(it, listOf(customerId), showSyncBanner, tag) }
    }

    /** Follows the runs tagged [tag], driving the sync bar and [liveData] until the scope ends. */
    suspend fun getFlow(liveData: MutableLiveData<LoadState>?, tag: String) {
        workManager.getWorkInfosByTagLiveData(tag).asFlow().collect(SyncStateObserver(this, liveData))
    }

    private fun enqueue(
        module: SyncCategory,
        customerIds: List<Int>,
        formIds: List<Int>?,
        showSyncBanner: Boolean,
        trigger: SyncTrigger,
        tag: String,
    ) {
        val data = workDataOf(
            "ModuleID" to module.name,
            "CustomerIdsArray" to customerIds.toIntArray(),
            "FormIdsArray" to (formIds ?: emptyList()).toIntArray(),
            "ShowSyncBanner" to showSyncBanner,
            "Trigger" to trigger.name,
        )
        val builder = OneTimeWorkRequest.Builder(APIWorker::class.java)
            .setInputData(data)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            .addTag(tag)
            .addTag(module.name)
        if (showSyncBanner) builder.addTag("ShowSyncBanner")
        workManager.enqueueUniqueWork("$tag:${module.name}:${customerIds.joinToString(",")}", ExistingWorkPolicy.REPLACE, builder.build())
        if (MainApplication.isInitialized() && dataManager.shouldLogData()) {
            Log.i(this.tag, "Enqueued ${module.name} for $customerIds")
        }
    }

    private suspend fun customerIds(): List<Int> = dataManager.realmManager.getAll(com.talderix.gooutdoors.models.Customer::class).mapNotNull { it.id }

    suspend fun fetchUpdatesList(customerIds: List<Int>?, formIds: List<Int>?): GetUpdatesListResponse? {
        val request = GetUpdatesListRequest(
            formIds ?: emptyList(),
            customerIds?.mapNotNull { encryptionService.encryptCid(it) } ?: emptyList()
        )
        // A server that can't be reached leaves the sync to its next turn: the failure is logged.
        return try {
            apiService.createUpdatesInterface()?.getUpdatesList(request = request)
        } catch (e: Exception) {
            if (MainApplication.isInitialized() && dataManager.shouldLogData()) {
                Log.e(tag, "Exception caught on fetchUpdatesList: ${e.message}")
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }
}
