/*
 * Wraps one shared Realm database with lookups by customer id, form id or flag, plus generic save,
 * delete, modify and copy helpers. Reads run directly against the realm and return the query's
 * results. Writes go through save or delete, which open a write transaction and pass each object
 * through modify. Saving certain types first clears their stored copies through
 * deleteObjectsUponSave, in a transaction of its own. deleteCustomer chains the per-customer
 * deletes to remove a customer and everything stored under its id.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.AppConfig
import com.talderix.gooutdoors.models.AvailableFormIDs
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerLicense
import com.talderix.gooutdoors.models.CustomerReportsRecords
import com.talderix.gooutdoors.models.CustomerReservationStorage
import com.talderix.gooutdoors.models.CustomerWMAEvent
import com.talderix.gooutdoors.models.CustomerWaterFowlStorage
import com.talderix.gooutdoors.models.GetBusinessTagsResponse
import com.talderix.gooutdoors.models.GetCustomerDraroNexResponse
import com.talderix.gooutdoors.models.GetCustomerHarvestTagsResponse
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.GetHarvestRulesResponse
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.models.HuntApplication
import com.talderix.gooutdoors.models.OnboardingRecord
import com.talderix.gooutdoors.models.RackspaceApiKeyCredential
import com.talderix.gooutdoors.models.RealmModelBase
import com.talderix.gooutdoors.models.RemoteAppKeys
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.Vessel
import com.talderix.gooutdoors.models.WMAEventsAvailable
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import com.talderix.gooutdoors.utilities.AppUtils
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar
import kotlin.reflect.KClass

/**
 * All methods use the realm passed in here; it is internal, so other code in the module can reach
 * the same instance.
 */
class RealmManager( internal val realm: Realm) {

    fun getOnBoardingRecord(id: String): OnboardingRecord? {
        return realm.query<OnboardingRecord>("onboardSequenceId = $0", id)
            .first().find()
    }

    suspend fun deleteCustomer(
        customerId: Int,
        context: Context?,
    ): Customer? {
        // The customer is fetched before anything is removed so it can be returned. The related
        // deletes run even when no customer exists for the id. Each delete opens its own write
        // transaction, so if one fails, the deletions already committed stay in place.
        return withContext(Dispatchers.IO) {
            val customer = getCustomer(customerId)
            deleteCustomerLicense(customerId)
            // With a null context, the report records are removed but their files are left on
            // disk.
            deleteCustomerReportsByCID(customerId, context)
            deleteHardCardByCID(customerId)
            deleteHarvestTagsByCID(customerId)
            deleteHuntApplicationsByCID(customerId)
            deleteReservationsByCID(customerId)
            deleteVehiclesByCID(customerId)
            deleteWMAEventsByCID(customerId)
            deleteWaterFowlBlindsByCID(customerId)
            deleteHarvestRecordsByCID(customerId)
            // The customer row is removed last, after all data keyed by its id.
            customer?.let {
                delete(realm, it)
            }
            customer
        }
    }

    /**
     * The explicit JVM name keeps this getter from clashing with the getConfig() function, which
     * would otherwise have the same JVM signature.
     */
    val config: AppConfig?
        @JvmName("configValue") get() = getConfig()

    fun getConfig(): AppConfig? {
        return getFirst(AppConfig::class)
    }

    fun getPrimaryCustomer(): Customer? {
        return realm.query<Customer>("isPrimaryUser = $0", true)
            .first().find()
    }

    fun getCustomerWMAEventsByCID(customerID: Int): List<CustomerWMAEvent> {
        return realm.query<CustomerWMAEvent>("customerId = $0", customerID)
            .find()
    }

    fun getAllDraroNexByCID(customerID: Int): GetCustomerDraroNexResponse? {
        return realm.query<GetCustomerDraroNexResponse>("customerId = $0", customerID)
            .first().find()
    }

    fun getWMAEventsAvailableByCID(customerID: Int): WMAEventsAvailable? {
        return realm.query<WMAEventsAvailable>("customerId = $0", customerID)
            .first().find()
    }

    fun getReservationsByCID(customerID: Int): CustomerReservationStorage? {
        return realm.query<CustomerReservationStorage>("customerId = $0", customerID)
            .first().find()
    }

    fun getVesselsByCID(customerID: Int, daysPast: Int): List<Vessel> {
        // Example: daysPast = 30 moves the start back 30 days from now. Only vessels whose
        // expiration is on or after that moment are returned, so vessels that expired within the
        // window are included.
        val startCalendar = Calendar.getInstance()
        startCalendar.add(Calendar.DAY_OF_YEAR, -daysPast)
        val startDate = startCalendar.time
        val realmInstantDate = startDate.toRealmInstant()

        return realm.query<Vessel>(query = "customerId = $0 and expiration >= $1", customerID, realmInstantDate).find()
    }

    fun getWaterFowlBlindsByCID(customerID: Int): CustomerWaterFowlStorage? {
        return realm.query<CustomerWaterFowlStorage>("customerId = $0", customerID)
            .first().find()
    }

    internal suspend fun deleteReservationsByCID(customerID: Int) {
        return getReservationsByCID(customerID)?.let {
            delete(realm, it)
        } ?: Unit
    }

    internal suspend fun deleteVehiclesByCID(customerID: Int) {
        // The 10000-day window, about 27 years, bounds this delete: vessels whose expiration lies
        // further back are not matched and stay stored.
        return delete(realm, getVesselsByCID(customerID, 10000))
    }

    /**
     * Removes both the customer's event list and its availability record, each in its own
     * transaction.
     */
    internal suspend fun deleteWMAEventsByCID(customerID: Int) {
        delete(realm, getCustomerWMAEventsByCID(customerID))
        getWMAEventsAvailableByCID(customerID)?.let {
            delete(realm, it)
        }
    }

    internal suspend fun deleteWaterFowlBlindsByCID(customerID: Int) {
        getWaterFowlBlindsByCID(customerID)?.let {
            delete(realm, it)
        }
    }

    internal suspend fun deleteHardCardByCID(customerID: Int) {
        // Deletes every hard card response for the customer, not only the first one returned by
        // getAllDraroNexByCID.
        return delete(realm, realm.query<GetCustomerDraroNexResponse>("customerId = $0", customerID).find())
    }

    /**
     * Events with parentLocationId 0 are treated as the top of the hierarchy.
     */
    fun getRootParentWMAEvents(): List<WMAParentEvent> {
        return realm.query<WMAParentEvent>("parentLocationId = $0", 0).find()
    }

    fun getGameCheckFormsByFromID(formId: Int): GetFormConfigurationResponse? {
        return realm.query<GetFormConfigurationResponse>("formId = $0", formId)
            .first().find()
    }

    /**
     * The argument is compared with encryptedCid, so the value passed must be in that stored form.
     */
    fun getOfflineWMASubmissionsByCID(customerId: String): List<SaveWMAEventRequest> {
        return realm.query<SaveWMAEventRequest>("encryptedCid = $0", customerId).find()
    }

    /**
     * Unlike getHuntApplicationsByCID, no end-date filter applies here, so applications for past
     * events are removed too.
     */
    internal suspend fun deleteHuntApplicationsByCID(customerID: Int) {
        return delete(realm, realm.query<HuntApplication>("customerId = $0", customerID).find())
    }

    fun getHuntApplicationsByCID(customerID: Int): List<HuntApplication> {
        // Only applications whose event has not yet ended are returned.
        return realm.query<HuntApplication>(
            "customerId = $0 and eventEndDate >= $1",
            customerID,
            RealmInstant.now()
        )
            .find()
    }

   suspend fun deleteHarvestRecordsByCID(customerId: Int) {
        delete(realm, getHarvestRecordsByCID(customerId))
    }
    
    internal suspend fun deleteCustomerLicense(customerID: Int) {
        withContext(Dispatchers.IO) {
            getCustomerLicense(customerID)?.let {
                delete(realm, it)
            }
        }
    }

    fun getHarvestRecordsByCID(customerId: Int): List<HarvestRecord> {
        return realm.query<HarvestRecord>("customerId = $0", customerId).find()
    }

    val businessTagsResponse: GetBusinessTagsResponse?
        @JvmName("businessTagsResponseValue") get() = getBusinessTagsResponse()

    fun getBusinessTagsResponse(): GetBusinessTagsResponse? {
        return getFirst(GetBusinessTagsResponse::class)
    }

    /**
     * Removes only the first configuration with this form id, because getGameCheckFormsByFromID
     * returns a single match.
     */
    private suspend fun deleteFormByFormId(formId: Int) {
        getGameCheckFormsByFromID(formId)?.let {
            delete(realm, it)
        }
    }

    /**
     * Returns every stored customer, with no filter applied.
     */
    suspend fun getProductionCustomers(): List<Customer> {
        return withContext(Dispatchers.IO) {
            realm.query<Customer>().find()
        }
    }

    suspend fun getCustomer(id: Int): Customer? {
        return withContext(Dispatchers.IO) {
            realm.query<Customer>("id = $0", id)
                .first().find()
        }
    }

    suspend fun getHarvestTagsByCID(customerId: Int): GetCustomerHarvestTagsResponse? {
        return withContext(Dispatchers.IO) {
            realm.query<GetCustomerHarvestTagsResponse>("customerId = $0", customerId)
                .first().find()
        }
    }

    internal suspend fun deleteHarvestTagsByCID(customerId: Int) {
        getHarvestTagsByCID(customerId)?.let {
            delete(realm, it)
        }
    }

    suspend fun deleteAllSavedMelbeNoRequests() {
        // Feral swine reports are excluded here, so a transport in progress survives this call.
        delete(realm, realm.query<SaveHarvestRecordRequest>("isFeralSwine = $0", false).find())
        // Completed transports are queued with the reports (the queue sends both and saves back those it could not send).
        delete(realm, realm.query<SaveHarvestRecordRequest>("isFeralSwineComplete = $0", true).find())
    }

    /**
     * An in-progress report is one marked feral swine but not complete. Only the first match is
     * returned here, whereas deleteFeralSwineProgressReport removes all matches.
     */
    fun getFeralSwineProgressReport(): SaveHarvestRecordRequest? {
        return realm.query<SaveHarvestRecordRequest>(
            "isFeralSwine = $0 && isFeralSwineComplete = $1",
            true, false)
            .first()
            .find()
    }

    internal suspend fun getCustomerLicense(customerId: Int): CustomerLicense? {
        return withContext(Dispatchers.IO) {
            realm.query<CustomerLicense>("customerId = $0", customerId)
                .first().find()
        }
    }

    /**
     * Runs modifier inside one write transaction, on the latest managed version of dbObj or on
     * dbObj itself if it is unmanaged. It then calls flushToRealm on RealmModelBase objects and
     * copies the result back with updatePolicy. If a managed dbObj was deleted after it was read,
     * modifier is not called.
     */
    suspend fun <T : RealmObject> modifyObject(
        dbObj: T,
        updatePolicy: UpdatePolicy = UpdatePolicy.ALL,
        modifier: (T) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            realm.write {
                modify(this, dbObj) { latest ->
                    modifier(latest)
                    (latest as? RealmModelBase)?.flushToRealm()
                    // Copying back is what persists an unmanaged object. With the default
                    // UpdatePolicy.ALL, an existing row with the same primary key is overwritten.
                    copyToRealm(latest, updatePolicy)
                }
            }
        }
    }

    /**
     * The results are wrapped in a RealmList, the type that unmanagedCopy(RealmList) accepts.
     */
    fun getAllSavedMelbeNoRequests(): RealmList<SaveHarvestRecordRequest> {
        return realm.query<SaveHarvestRecordRequest>("isFeralSwine = $0", false)
            .find().toRealmList()
    }

    fun getHarvestLimits(): GetHarvestRulesResponse? {
        return getFirst(GetHarvestRulesResponse::class)
    }

    suspend fun deleteFeralSwineProgressReport() {
        delete(realm, realm.query<SaveHarvestRecordRequest>("isFeralSwine = $0 && isFeralSwineComplete = $1", true, false).find())
    }

    fun getAllCompletedFeralSwineReports(): RealmList<SaveHarvestRecordRequest> {
            return realm.query<SaveHarvestRecordRequest>(
                "isFeralSwine = $0 && isFeralSwineComplete = $1",
                true,
                true
            )
                .find()
                .toRealmList()
        }

    fun getReportsByCIDAndName(
        customerId: Int,
        reportName: String?
    ): List<CustomerReportsRecords> {
        return realm.query<CustomerReportsRecords>("customerId = $0 and reportName = $1", customerId, reportName)
            .find()
    }

    val remoteAppKeys: RemoteAppKeys?
        @JvmName("remoteAppKeysValue") get() = getRemoteAppKeys()

    fun getRemoteAppKeys(): RemoteAppKeys? {
       return getFirst(RemoteAppKeys::class)
    }

    internal suspend fun deleteCustomerReportsByCID(customerId: Int, context: Context?) {
        val deletedReport = realm.query<CustomerReportsRecords>(
            "customerId = $0",
            customerId
        )
            .find()

        // Each report's reportPath is resolved against the app files directory. The files are
        // removed before the records are deleted, so the paths can still be read from them.
        context?.filesDir?.let { filesDir ->
            deletedReport.forEach {  report ->
                val reportFile = File(filesDir, report.reportPath)
                reportFile.delete()
            }
        }

        delete(realm, deletedReport)
    }

    /**
     * The public save overloads move the work to the IO dispatcher and use the default
     * UpdatePolicy.ALL.
     */
    suspend fun <T : RealmObject> save(realmObject: T) {
        withContext(Dispatchers.IO) {
            save(realm, realmObject)
        }
    }

    suspend fun <T : RealmObject> save(realmObjectList: List<T>) {
        withContext(Dispatchers.IO) {
            save(realm, realmObjectList)
        }
    }

    internal suspend fun <T : RealmObject> save(
        realm: Realm,
        realmObject: T,
        updatePolicy: UpdatePolicy = UpdatePolicy.ALL,
    ) {
        // Clearing runs in its own write transaction before this one. If the copy below fails, the
        // older copies are already gone.
        deleteObjectsUponSave(realmObject)
        realm.write {
            // A failed copy is logged and skipped. It is logged only when the application is
            // initialized and its logging preference allows it, so failures can otherwise pass
            // silently.
            try {
                modify(this, realmObject) {
                    copyToRealm(it, updatePolicy)
                }
            } catch (e: Exception) {
                val message = "Error saving ${realmObject::class.java.simpleName} $realmObject"
                if (MainApplication.isInitialized() &&
                    DataManager(MainApplication.getInstance()).shouldLogData()
                ) {
                    Log.e("RealmManager", message)
                }
            }
        }
    }
    
    internal suspend fun <T : RealmObject> delete(
        realm: Realm,
        realmObject: T,
    ) {
        // Logs one analytics event per call, before the transaction opens.
        AppUtils.logAnalyticsEvent("realm_operation",
            Pair("operation", "delete"),
            Pair("object", realmObject::class.java.simpleName))
        realm.write {
            modify(this, realmObject) {
                this.delete(it)
            }
        }
    }
    
    internal suspend fun <T : RealmObject> save(
        realm: Realm,
        realmObjectList: List<T>,
        updatePolicy: UpdatePolicy = UpdatePolicy.ALL,
    ) {
        // Only the first element decides what is cleared. For CustomerReportsRecords, only reports
        // matching that element's customerId and reportName are removed. An empty list clears
        // nothing.
        deleteObjectsUponSave(realmObjectList.firstOrNull())
        realm.write {
            realmObjectList.forEach {
                // Each element is copied inside its own try. A failure is logged and skipped,
                // while the rest of the list is still saved in the same transaction.
                try {
                    modify(this, it) {
                        copyToRealm(it, updatePolicy)
                    }
                } catch (e: Exception) {
                    val message = "Error saving ${it::class.java.simpleName} $it"
                    if (MainApplication.isInitialized() &&
                        DataManager(MainApplication.getInstance()).shouldLogData()
                    ) {
                        Log.e("RealmManager", message)
                    }
                }
            }
        }
    }

    internal suspend fun <T : RealmObject> delete(
        realm: Realm,
        realmObjectList: List<T>,
    ) {
        AppUtils.logAnalyticsEvent("realm_operation",
            Pair("operation", "deleteList"),
            Pair("object", realmObjectList::class.java.simpleName))
        realm.write {
            // Example: deleting three objects opens one transaction and logs one deleteList event
            // plus three modify events.
            realmObjectList.forEach {
                modify(this, it) {
                    delete(it)
                }
            }
        }
    }

    // Clears the stored copies of these types before a new one is saved
    private suspend fun deleteObjectsUponSave(realmObject: RealmObject?) {
        // A null argument, as passed for an empty list, falls to the else branch and clears
        // nothing, as does any type not listed. Saving one of the listed types removes every
        // stored object of that type. CustomerReportsRecords is the exception: it removes only
        // reports with the same customerId and reportName.
        when (realmObject) {
            is RackspaceApiKeyCredential -> deleteAll(RackspaceApiKeyCredential::class)
            is AppConfig -> deleteAll(AppConfig::class)
            is GetBusinessTagsResponse -> deleteAll(GetBusinessTagsResponse::class)
            is WMAParentEvent -> deleteAll(WMAParentEvent::class)
            is SaveWMAEventRequest -> deleteAll(SaveWMAEventRequest::class)
            is GetHarvestRulesResponse -> deleteAll(GetHarvestRulesResponse::class)
            is CustomerReportsRecords -> delete(
                realm,
                getReportsByCIDAndName(
                    realmObject.customerId,
                    realmObject.reportName
                )
            )

            is AvailableFormIDs -> deleteAll(AvailableFormIDs::class)
            is RemoteAppKeys -> deleteAll(RemoteAppKeys::class)
            is SelectedFilter -> deleteAll(SelectedFilter::class)
            else -> Unit
        }
    }

    
    /**
     * The write helpers route objects through here so the callback gets an object it can write in
     * the current transaction. For a managed object that is the transaction's latest version; an
     * unmanaged object is passed through as is.
     */
    internal fun <T : RealmObject> modify(
        realm: MutableRealm,
        realmObject: T,
        modifyCallback: (T) -> Unit,
    ) {
        AppUtils.logAnalyticsEvent("realm_operation",
            Pair("operation", "modify"),
            Pair("object", realmObject::class.java.simpleName))
        if (realmObject.isManaged()) {
            // If the object was deleted after it was read, findLatest returns null and the
            // callback is skipped without error.
            realm.findLatest(realmObject)?.let {
                modifyCallback(it)
            }
        } else {
            modifyCallback(realmObject)
        }
    }

    suspend fun <T : RealmObject> deleteAll(
        `class`: KClass<T>
    ) {
        AppUtils.logAnalyticsEvent("realm_operation",
            Pair("operation", "deleteAll"),
            Pair("object", `class`.simpleName))
        // Loads every object of the class and deletes them in one transaction. Besides its own
        // event, this logs getAll, deleteList and one modify event per object.
        val realmObjects = getAll(`class`)
        delete(realm, realmObjects)
    }

    fun <T : TypedRealmObject> getAll(
        kClass: KClass<T>
    ): List<T> {
        AppUtils.logAnalyticsEvent("realm_operation",
            Pair("operation", "getAll"),
            Pair("object", kClass.simpleName))
        return realm.query(kClass)
            .find().toList()
    }

    fun <T : TypedRealmObject> getCount(kClass: KClass<T>): Long {
        AppUtils.logAnalyticsEvent("realm_operation",
            Pair("operation", "getCount"),
            Pair("object", kClass.simpleName))
        // Counts the matching rows in the database without loading the objects.
        return realm.query(kClass)
            .count().find()
    }

    fun <T : RealmObject> getFirst(
        kClass: KClass<T>
    ): T? {
        // No sort is applied, so when several objects are stored, this query does not fix which
        // one comes first. After a single AppConfig is saved, the clearing in
        // deleteObjectsUponSave leaves it as the only one, so this returns it.
        return realm.query(kClass)
            .first().find()
    }

    fun <T : TypedRealmObject> unmanagedCopy(realmObject: T): T {
        // The copy is made inside writeBlocking, so the calling thread waits until a write
        // transaction is available. The detached copy is a plain object that later realm changes
        // do not affect.
        return realm.writeBlocking {
            if (realmObject.isManaged()) {
                copyFromRealm(realmObject)
            } else {
                realmObject
            }
        }
    }

    fun <T : TypedRealmObject> unmanagedCopy(realmObjectList: RealmList<T>): List<T> {
        return realm.writeBlocking {
            // Only the first element is checked: an empty list, or one whose first element is
            // unmanaged, is returned unchanged.
            if (realmObjectList.firstOrNull()?.isManaged() == true) {
                copyFromRealm(realmObjectList)
            } else {
                realmObjectList
            }
        }
    }
}
