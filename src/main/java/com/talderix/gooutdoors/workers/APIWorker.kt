/*
 * Runs one background sync job for WorkManager: the input data names a SyncCategory, customer IDs,
 * form IDs, a trigger and an optional report name, and doWork fetches the matching data and stores
 * it locally. Before branching, doWork asks dataSyncService for an updates list whose per-form,
 * per-customer and harvest-limit timestamps are later written to syncStorage as each sync's
 * last-updated values. Most categories encrypt each customer ID, fan the calls out through map,
 * and return Result.retry() without saving when any result is null. The injected services must be
 * assigned before doWork runs, and the sync steps in app.harvest.sync reach them through the
 * accessor methods.
 */
package com.talderix.gooutdoors.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.util.Pair
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.MutableLiveData
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.CustomerReportRequest
import com.talderix.gooutdoors.models.ReportRequestFactory
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import kotlin.jvm.internal.Ref
import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.models.SyncTrigger
import com.talderix.gooutdoors.models.GetUpdatesListResponse
import com.talderix.gooutdoors.models.GetCustomerDraroNexResponse
import com.talderix.gooutdoors.models.WMAEventsAvailable
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.DataSyncService
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.OfflineWmaSyncService
import com.talderix.gooutdoors.services.RealmManager
import com.talderix.gooutdoors.utilities.AppUtils
import app.harvest.sync.CustomerAwardPermitsFetcher
import app.harvest.sync.CustomerDemographicsLoader
import app.harvest.sync.CustomerHarvestTagsFetcher
import app.harvest.sync.CustomerJalroRenFetcher
import app.harvest.sync.CustomerLicenseLambda
import app.harvest.sync.CustomerVesselsFetcher
import app.harvest.sync.DraroNexLambda
import app.harvest.sync.HardCardImageLambda
import app.harvest.sync.HarvestRecordSubmitter
import app.harvest.sync.ReservationStorageLambda
import app.harvest.sync.WaterfowlStorageFetcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.Collections

class APIWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Read lazily on first use, so dataManager must already be assigned by then or the lateinit
     * access throws.
     */
    private val config by lazy { dataManager.configFromOnline.config }

    private val syncStorage by lazy { dataManager.getLastSync() }
    /**
     * Null when the input data has no "CustomerIdsArray" key; the branches below then skip all
     * per-customer work.
     */
    val customerIds by lazy { inputData.getIntArray("CustomerIdsArray") }

    /**
     * SyncCategory.valueOf throws IllegalArgumentException for a name that is not an enum
     * constant, so an unknown "ModuleID" string fails the work instead of reaching the null check
     * in doWork.
     */
    val module by lazy { inputData.getString("ModuleID")?.let { SyncCategory.valueOf(it) } }
    private val formIds by lazy { inputData.getIntArray("FormIdsArray") }

    /**
     * Not used for any decision here; it is only passed back through setProgress.
     */
    val showSyncBanner by lazy { inputData.getBoolean("ShowSyncBanner", false) }

    /**
     * A null trigger is not OnApplicationLaunch, so the updates list is still fetched.
     */
    val trigger by lazy { inputData.getString("Trigger")?.let { SyncTrigger.valueOf(it) } }

    private val reportName by lazy { inputData.getString("ReportName") }

    /**
     * None of these are set by this class; each must be assigned before doWork reaches the branch
     * that uses it, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var dataManager: DataManager
    lateinit var licenseService: CustomerLicenseService
    lateinit var gameCheckService: GameCheckService
    lateinit var wmaService: OfflineWmaSyncService
    lateinit var encryptionService: EncryptionService
    lateinit var realmManager: RealmManager
    lateinit var dataSyncService: DataSyncService

    override suspend fun doWork(): Result {
        if (module == null) {
            // Logging depends on a fresh DataManager built from the application instance, not on
            // the injected dataManager, so it only happens once MainApplication is initialized.
            if (MainApplication.isInitialized() && DataManager(MainApplication.getInstance()).shouldLogData()) {
                Log.i("APIWorker", "ModuleID is null")
            }
            // Returned as success rather than failure, so WorkManager does not retry a request
            // that names no module.
            return Result.success(workDataOf("Supported" to false, "Success" to false))
        }

        var updatesListResponse: GetUpdatesListResponse? = null
        try {
            // On application launch no updates list is fetched, so every timestamp stored later
            // for this run is null.
            if (trigger != SyncTrigger.OnApplicationLaunch) {
                updatesListResponse = dataSyncService.fetchUpdatesList(customerIds?.toList(), formIds?.toList())
            }
        } catch (ex: Exception) {
            // A failed fetch is only logged and recorded; the sync still runs with
            // updatesListResponse left null.
            if (MainApplication.isInitialized() && DataManager(MainApplication.getInstance()).shouldLogData()) {
                Log.e("APIWorker", "Exception caught on fetchUpdatesList: ${ex.message}")
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // Progress is published before the attempt check, so observers see the module even on a
        // run that stops at the limit.
        setProgress(workDataOf("ModuleID" to module?.name, "ShowSyncBanner" to showSyncBanner))

        // Check if max attempts has been reached
        val maxAttempts = config?.module?.firstOrNull { it.moduleId == module }?.attempts ?: 1
        // runAttemptCount starts at 0, so with the default maxAttempts of 1 the runs counted 0 and
        // 1 proceed and the run counted 2 ends with MaxAttemptsReached.
        if (runAttemptCount > maxAttempts) {
            return Result.success(workDataOf("Success" to false, "MaxAttemptsReached" to true))
        }

        when (module) {
            SyncCategory.FormConfiguration -> {
                val requestedFormIds = formIds
                // Missing or empty form IDs end the work as a non-retried failure.
                if (requestedFormIds == null || requestedFormIds.isEmpty()) {
                    return Result.success(workDataOf("Success" to false))
                }
                val message = "Syncing Forms ${formIds?.toList()}"
                if (MainApplication.isInitialized() && DataManager(MainApplication.getInstance()).shouldLogData()) {
                    Log.i("APIWorker", message)
                }
                val formResponses = formIds?.toList()?.let { ids ->
                    map(ids) { formId -> gameCheckService.getFormConfiguration(formId) }
                }
                // One null form response retries the whole batch, so no form is saved unless every
                // request succeeded.
                if (containsNull(formResponses)) {
                    return Result.retry()
                }
                if (formResponses == null) {
                    return Result.success(workDataOf("Success" to true))
                }
                val forms = formResponses.filterNotNull()
                dataManager.addOrUpdateGameCheckForms(forms)
                val syncedFormIds = forms.mapNotNull { it.formInformation?.formType?.formID }
                // Each synced form ID maps to its formLastUpdated entry; forms absent from the
                // updates list, or every form when the list is null, are stored with a null
                // timestamp.
                syncStorage.setFormsSynced(syncedFormIds.associateWith { updatesListResponse?.formLastUpdated?.get(it) })
                syncStorage.save()
                return Result.success(workDataOf("Success" to true))
            }
            SyncCategory.GeneralReport -> {
                var reportsRequests: List<CustomerReportRequest>?
                if (reportName.isNullOrEmpty()) {
                    // With no report name every configured report is requested; otherwise only the
                    // report whose name matches, and an unmatched name gives a null list and no
                    // requests.
                    reportsRequests = config?.report?.map { ReportRequestFactory.create(it) }
                } else {
                    reportsRequests = config?.report
                        ?.firstOrNull { it.reportName == reportName }
                        ?.let { listOf(ReportRequestFactory.create(it)) }
                }

                // One request per customer and report, carrying the hash of the locally stored report
                val composed = customerIds?.flatMap { cid ->
                    reportsRequests?.map { request ->
                        val clone = request.clone()
                        // The first stored report for this customer and name supplies the hash
                        // passed to fillData; with none the hash is null.
                        val report = realmManager.getReportsByCIDAndName(cid, request.reportName).firstOrNull()
                        // Each customer gets its own clone, so filling in one customer's data does
                        // not touch the shared request built above. For 2 customers and 3 reports,
                        // 6 requests are built.
                        clone.fillData(encryptionService, "$cid", null, null, report?.reportHash)
                        clone
                    } ?: emptyList()
                }

                // The responses are not checked or kept here, so this branch reports success
                // whatever the calls return.
                map(composed ?: emptyList()) { request -> licenseService.getCustomerReportsAsync(request) }
                return Result.success(workDataOf("Success" to true))
            }
            SyncCategory.PendingOfflineReports -> {
                // Offline harvest submissions and completed feral swine reports are sent together
                // in one list.
                val allOfflineApps = dataManager.getOfflineHarvestSubmissions().toMutableList() + dataManager.getAllCompletedFeralSwineReports()
                val prepared = ArrayList<SaveHarvestRecordRequest>()
                val hasChanges = Ref.BooleanRef()
                // Any submission that gets no status back is collected into prepared by the
                // submitter. Only those submissions are handed back to saveOfflineHarvestSubmissions.
                val responses = map(allOfflineApps) { submission ->
                    HarvestRecordSubmitter(this, hasChanges, prepared)(submission)
                }
                // Read after every submission has run, since the submitters share this flag.
                val melbeNoError = hasChanges.element
                // Submissions whose response is null or has no confirmation number add nothing to
                // the list.
                val confirmationNumberList = responses.mapNotNull { it?.confirmationNumber }
                val confirmationNumbers = if ("ConfirmationNumbers".isNotEmpty()) {
                    // Numbers are joined with ", ", so "A1" and "B2" become "A1, B2"; no numbers
                    // give an empty string.
                    confirmationNumberList.joinToString(", ")
                } else {
                    null
                }
                // Only the submissions the submitter put into prepared are passed back for local
                // storage.
                dataManager.saveOfflineHarvestSubmissions(prepared)
                // postValue is used because CoroutineWorker runs doWork off the main thread, where
                // LiveData.setValue is not allowed.
                sentReportMessage.postValue(confirmationNumbers)
                AppUtils.logAnalyticsEvent(
                    "harvest_sent_offline",
                    Pair("confirmationNumber", confirmationNumbers),
                    Pair("success", "success")
                )
                return Result.success(
                    workDataOf(
                        "Success" to true,
                        "MelbeNoError" to melbeNoError,
                        "ConfirmationNumbers" to confirmationNumbers
                    )
                )
            }
            else -> {
                val ids = customerIds
                // With no customer IDs none of the module branches run and the work still reports
                // Supported and Success.
                if (ids != null) {
                    // CIDs that fail to encrypt are dropped, so no request is made for them. They
                    // are not passed to setSyncedByModule below, except for modules that send the
                    // plain customer IDs.
                    val encryptedPairs = ids.toList().map { it to encryptionService.encryptCid(it) }
                    // The list keeps the encrypted values in order with nulls removed, so its size
                    // can be smaller than ids.
                    val encryptedIds = encryptedPairs.mapNotNull { it.second }
                    when (module) {
                        SyncCategory.CustomerLicenses -> {
                            val licenses = map(encryptedIds) { encryptedCid -> CustomerLicenseLambda(this, encryptedCid) }
                            if (containsNull(licenses)) {
                                return Result.retry()
                            }
                            dataManager.addOrUpdateCustomerLicenses(licenses.filterNotNull())
                        }
                        SyncCategory.ReservationStorage -> {
                            val reservations = map(encryptedIds) { encryptedCid -> ReservationStorageLambda(this, encryptedCid) }
                            if (containsNull(reservations)) {
                                return Result.retry()
                            }
                            realmManager.save(reservations.filterNotNull())
                        }
                        SyncCategory.CustomerDraroNex -> {
                            // The cast gives the lambda result a nullable type so containsNull and
                            // filterNotNull apply.
                            val draroNexResponses = map(encryptedIds) { encryptedCid -> DraroNexLambda(this, encryptedCid) as GetCustomerDraroNexResponse? }
                            if (containsNull(draroNexResponses)) {
                                return Result.retry()
                            }
                            dataManager.addOrUpdateCustomerDraroNex(draroNexResponses.filterNotNull())
                            val draroNex = draroNexResponses.filterNotNull().flatMap { it.allDraroNex }
                            // Hard card images are fetched only after the customer records are
                            // stored; a null image is dropped rather than causing a retry.
                            val images = map(draroNex) { hardCard -> HardCardImageLambda(this, hardCard) }
                            dataManager.addOrUpdateHardCardImages(images.filterNotNull())
                            licenseService.syncConfigHardCardImages()
                        }
                        SyncCategory.CustomerDemographics -> {
                            val customers = map(encryptedIds) { encryptedCid -> CustomerDemographicsLoader(this)(encryptedCid) }
                            if (containsNull(customers)) {
                                return Result.retry()
                            }
                            dataManager.addOrUpdateCustomers(customers.filterNotNull())
                        }
                        SyncCategory.CustomerHarvestTags -> {
                            val harvestTags = map(encryptedIds) { encryptedCid -> CustomerHarvestTagsFetcher(this)(encryptedCid) }
                            if (containsNull(harvestTags)) {
                                return Result.retry()
                            }
                            dataManager.addOrUpdateHarvestTags(harvestTags.filterNotNull())
                        }
                        SyncCategory.CustomerWMAEvents -> {
                            // This branch sends the plain customer IDs, not the encrypted ones.
                            customerIds?.toList()?.let { customerIdList ->
                                val eventsResponses = map(customerIdList) { customerId ->
                                    wmaService.syncCustomerWMA(customerId)?.second?.let { Pair(customerId, it) }
                                }
                                // A customer is null here when syncCustomerWMA returns null or a
                                // null second value, and any such customer retries the batch.
                                if (containsNull(eventsResponses)) {
                                    return Result.retry()
                                }
                                val pairs = eventsResponses.filterNotNull()
                                realmManager.save(pairs.flatMap { it.second?.events ?: emptyList() })
                                // A customer with no count stored gets 0 check-ins available.
                                realmManager.save(pairs.map { WMAEventsAvailable(it.first, it.second?.eventCheckInsAvailable ?: 0) })
                            }
                        }
                        SyncCategory.WaterfowlStorage -> {
                            val blinds = map(encryptedIds) { encryptedCid -> WaterfowlStorageFetcher(this)(encryptedCid) }
                            if (containsNull(blinds)) {
                                return Result.retry()
                            }
                            dataManager.addOrUpdateWaterfowlBlinds(blinds.filterNotNull())
                        }
                        SyncCategory.CustomerJalroRen -> {
                            val history = map(encryptedIds) { encryptedCid -> CustomerJalroRenFetcher(this)(encryptedCid) }
                            if (containsNull(history)) {
                                return Result.retry()
                            }
                            // The plain customer ID list is passed alongside the fetched history.
                            dataManager.addOrUpdateJalroRen(history.filterNotNull(), customerIds?.toList())
                        }
                        SyncCategory.CustomerAwardPermits -> {
                            val permits = map(encryptedIds) { encryptedCid -> CustomerAwardPermitsFetcher(this)(encryptedCid) }
                            if (containsNull(permits)) {
                                return Result.retry()
                            }
                            realmManager.save(permits.mapNotNull { it?.applications }.flatten())
                        }
                        SyncCategory.CustomerVessels -> {
                            val vesselResponses = map(encryptedIds) { encryptedCid -> CustomerVesselsFetcher(this)(encryptedCid) }
                            if (containsNull(vesselResponses)) {
                                return Result.retry()
                            }
                            // Keep only the vessels of the customers being synced
                            val vessels = vesselResponses.mapNotNull { it?.vessels }
                                .flatten()
                                .filter { customerIds?.contains(it.customerId) == true }
                            realmManager.save(vessels)
                        }
                        SyncCategory.CustomerWMAs -> {
                            // Both syncWMAEvents and syncWMAForms always run. Retry happens only
                            // when both return false.
                            if (!wmaService.syncWMAEvents() and !wmaService.syncWMAForms()) {
                                return Result.retry()
                            }
                        }
                        SyncCategory.CustomerBusinessTags -> {
                            // A null response retries the work before anything is saved.
                            val businessTagsResponse = gameCheckService.getCustomerBusinessTagsAsync() ?: return Result.retry()
                            realmManager.save(businessTagsResponse)
                        }
                        SyncCategory.HarvestLimits -> {
                            val response = gameCheckService.getHarvestLimitsAsync() ?: return Result.retry()
                            realmManager.save(response)
                        }
                        else -> return Result.success(workDataOf("Supported" to false, "Success" to true))
                    }

                    // Only reached after a module's data was saved; every retry path above returns
                    // first.
                    module?.let {
                        when (it) {
                            // Harvest limits are recorded once, not per customer, and only when
                            // the updates list carried a timestamp.
                            SyncCategory.HarvestLimits -> updatesListResponse?.harvestLimitsLastUpdated?.let {
                                syncStorage.setHarvestLimitsSynced(it)
                            }
                            else -> customerIds?.filter { id -> it == SyncCategory.CustomerWMAEvents || encryptedPairs.none { pair -> pair.first == id && pair.second == null } }?.forEach { customerId ->
                                syncStorage.setSyncedByModule(it, customerId, updatesListResponse?.customerLastUpdated?.get(customerId)?.get(module))
                            }
                        }
                        // Saved even when nothing was set, as for harvest limits with no updates
                        // list.
                        syncStorage.save()
                    }
                }
            }
        }
        return Result.success(workDataOf("Supported" to true, "Success" to true))
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Supplies the notification shown when this worker runs as a foreground service.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "sync_channel"
        // Creating a channel that already exists with the same values does nothing, so calling
        // this on every run is harmless; IMPORTANCE_NONE keeps it from making any sound or popup.
        val channel = NotificationChannel(channelId, "Sync", NotificationManager.IMPORTANCE_NONE)
        notificationManager.createNotificationChannel(channel)

        val icon = IconCompat.createWithResource(context, R.drawable.ic_login_menu)

        val notification = NotificationCompat.Builder(context, channelId).apply {
            // The title shows "Syncing null" when no module was given.
            setContentTitle("Syncing ${module?.name}")
            setSmallIcon(icon)
            setPriority(NotificationCompat.PRIORITY_MIN)
            // Secret visibility hides the notification on the lock screen.
            setVisibility(NotificationCompat.VISIBILITY_SECRET)
        }.build()

        // The same notification ID is used by every instance of this worker, and 0 passes no
        // foreground service type.
        return ForegroundInfo(123456, notification, 0)
    }

    // The services, for the sync steps in app.harvest.sync that run on this worker.
    fun apiService(): CustomerLicenseService = licenseService
    /**
     * apiService and customerService return the same licenseService, as do the two encryption
     * accessors and the two DataManager accessors.
     */
    fun customerService(): CustomerLicenseService = licenseService
    fun gameCheckService(): GameCheckService = gameCheckService
    fun encryptionManager(): EncryptionService = encryptionService
    fun encryptionService(): EncryptionService = encryptionService
    fun dataManager(): DataManager = dataManager
    fun configRepository(): DataManager = dataManager
    fun realmManager(): RealmManager = realmManager

    // Runs the function for every item and collects the results in a thread-safe list
    suspend fun <T, R> map(list: List<T>, function: suspend (T) -> R): List<R> {
        // One result is added per item, including nulls, which is what containsNull checks for the
        // retry decisions in doWork.
        val results = Collections.synchronizedList(ArrayList<R>())
        // Each coroutineScope returns only after its async child finishes, so results are added in
        // the order the calls complete.
        list.map { item ->
            coroutineScope {
                async { results.add(function(item)) }
            }
        }.awaitAll()
        return results
    }

    /**
     * A null list counts as having no nulls, so callers handle a null list separately.
     */
    fun containsNull(list: List<*>?) = list?.contains(null) == true

    companion object {
        /**
         * Shared across all workers in the process; it carries the confirmation numbers from the
         * last offline submission run, and observers of the LiveData receive them.
         */
        val sentReportMessage = MutableLiveData<String?>(null)
    }
}
