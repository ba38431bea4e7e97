package com.talderix.gooutdoors.services

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.util.Log
import android.util.Pair

import androidx.lifecycle.MutableLiveData
import analytics.CustomerEventTracker
import com.sytenix.LicenseInfo
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.AppConfig
import com.talderix.gooutdoors.models.AppEnvironment
import com.talderix.gooutdoors.models.AvailableFormIDs
import com.talderix.gooutdoors.models.CodeTableInformation
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerLicense
import com.talderix.gooutdoors.models.CustomerReportsRecords
import com.talderix.gooutdoors.models.CustomerReservationStorage
import com.talderix.gooutdoors.models.CustomerWMAEvent
import com.talderix.gooutdoors.models.CustomerWaterFowlStorage
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.GetBusinessTagsResponse
import com.talderix.gooutdoors.models.GetCustomerDraroNexResponse
import com.talderix.gooutdoors.models.GetCustomerHarvestTagsResponse
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.GetHarvestRulesResponse
import com.talderix.gooutdoors.models.HardCardBase
import com.talderix.gooutdoors.models.HardCardImage
import com.talderix.gooutdoors.models.ScaleType
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.HuntApplication
import com.talderix.gooutdoors.models.KeyDateItem
import com.talderix.gooutdoors.models.License
import com.talderix.gooutdoors.models.OnboardingRecord
import com.talderix.gooutdoors.models.RackspaceApiKeyCredential
import com.talderix.gooutdoors.models.RemoteAppKeys
import com.talderix.gooutdoors.models.ReservationModal
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.Token
import com.talderix.gooutdoors.models.Vessel
import com.talderix.gooutdoors.models.WMAEventsAvailable
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.models.WaterfowlBlind
import com.talderix.gooutdoors.models.KeyDateSignup
import com.talderix.gooutdoors.models.GetCustomerWMAEventsResponse
import com.talderix.gooutdoors.models.SyncTracker
import com.talderix.gooutdoors.models.StoredLicenseMigration
import com.talderix.gooutdoors.models.FormSubmissionState
import com.talderix.gooutdoors.models.CustomerCodeTableBuilder
import com.talderix.gooutdoors.models.GetJalroRenResponse
import com.talderix.gooutdoors.models.CustomerLicenseRegistry
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import com.talderix.gooutdoors.utilities.AppUtilities
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.LocationCoordinates
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.realm.kotlin.ext.toRealmList

import java.io.File
import java.io.Serializable
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import notifications.KeyDateNotifications

import org.json.JSONArray

import telemetry.WMTelemetry
import telemetry.WmTelemetryCallback
import telemetry.WmTelemetryEvent

/**
 * The context passed to BaseService is used for every preferences file, for filesDir when report
 * files are deleted, and for telemetry and notification scheduling.
 */
class DataManager(context: Context) : BaseService(context) {

    /**
     * These three are assigned from outside after construction. Reading one before that throws
     * UninitializedPropertyAccessException. DataManager instances built inside the catch blocks
     * only read preferences, so they never touch these fields.
     */
    lateinit var realmManager: RealmManager
    lateinit var utilities : AppUtilities
    lateinit var encryptionService : EncryptionService
    /**
     * Starts false and is only set to true by setPrimaryUser through postValue, which may be
     * called from a background coroutine. Observers get it through getPrimaryUserSet.
     */
    private val primaryUserSet = MutableLiveData(false)

    /**
     * Always returns true. A failure in realmManager.save reaches the caller as an exception, not
     * as false.
     */
    suspend fun addOrUpdateCustomerLicenses(customerLicense: CustomerLicense) : Boolean {
        addOrUpdateCustomerLicenses(listOf(customerLicense))
        return true
    }

    suspend fun addOrUpdateCustomerLicenses(customerLicenses: List<CustomerLicense>) {
        realmManager.save(customerLicenses)
    }

    /**
     * A payload that RemoteAppKeys.fromJson cannot turn into keys is ignored: nothing is saved and
     * services are not reinitialized. When parsing succeeds, the keys are saved before the
     * application applies them and reinitializes its services.
     */
    suspend fun saveRemoteAppKeys(data: String?) {
        val remoteAppKeys = RemoteAppKeys.fromJson(data)
        remoteAppKeys?.let {
            saveRemoteAppKeys(it)
            MainApplication.instance().applyRemoteAppKeys()
            MainApplication.instance().reinitializeServices()
        }
    }

    private suspend fun saveRemoteAppKeys(remoteAppKeys: RemoteAppKeys) {
        realmManager.save(remoteAppKeys)
    }

    /**
     * Returns before the save completes, with the save's job (a caller that writes the same record
     * afterwards joins it first); save failures don't reach the caller.
     */
    fun addOfflineMelbeNo(offlineSubmission: SaveHarvestRecordRequest) =
        CoroutineScope(Dispatchers.IO).launch {
            realmManager.save(offlineSubmission)
        }

    suspend fun addOnBoardingRecord(newRecord: OnboardingRecord) {
        realmManager.save(newRecord)
    }

    /** Stores the record as the only one under this sequence id. */
    suspend fun saveOnboardingRecord(sequenceId: String, record: OnboardingRecord) {
        // Deletes any other record already stored under this sequence id. The identity check (!==)
        // skips the delete when the stored object is the one being saved again, so the record does
        // not delete itself before the save.
        realmManager.getOnBoardingRecord(sequenceId)?.takeIf { it !== record }?.let { realmManager.delete(realmManager.realm, it) }
        record.onboardSequenceId = sequenceId
        realmManager.save(record)
    }

    suspend fun addOrUpdateCustomer(customer: Customer) : Boolean {
        return addOrUpdateCustomers(listOf(customer))
    }

    suspend fun addOrUpdateCustomerDraroNex(customerDraroNexResponse: List<GetCustomerDraroNexResponse>) {
        realmManager.save(customerDraroNexResponse)
    }

    suspend fun addOrUpdateCustomerWMAEvents(customerWMAEvents: GetCustomerWMAEventsResponse, customerId: Int) {
        // Only the customer id and eventCheckInsAvailable from the response are kept. The
        // WMAEventsAvailable row is what getCustomerWMAEventAvailableByCID later reads back by
        // customer id.
        val availableEvents =  WMAEventsAvailable(customerId, customerWMAEvents.eventCheckInsAvailable)
        realmManager.save(availableEvents)
    }

    /**
     * The date is formatted once, so every customer in one call gets the same lastSyncDate.
     * Customers are processed in order. An exception stops the loop and returns false, and the
     * customers before it stay saved.
     */
    suspend fun addOrUpdateCustomers(customers: List<Customer>) : Boolean {
        val currentDate = AppUtils.formatDate(Date(), "MM/dd/yyyy")

        try {
            for (customer in customers){
                // A customer with no lastSyncDate has not been through this method before, so it
                // is tracked as newly added. The event is sent before the date is stamped below.
                if(customer.lastSyncDate == null){
                    CustomerEventTracker.trackEvent("add_customer", getProdCustomerIds(), customer, isTestMode())
                }
                // Stamps today's date as an "MM/dd/yyyy" string and the current test-mode flag on
                // each customer and stores it (modifyObject copies it into the realm).
                realmManager.modifyObject(customer, modifier = {
                    it.lastSyncDate = currentDate
                    it.isTestMode = isTestMode()
                })
            }
        } catch (e: Exception) {
            // Logging is controlled by the full-logging preference, read through a new DataManager
            // built on the application instance. The exception goes to Crashlytics whether or not
            // it is logged.
            if (MainApplication.hasInstance() && DataManager(MainApplication.instance()).shouldLogData()) {
                Log.e("DataManager", "Exception caught in AddOrUpdateCustomer", e)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
        return true
    }

    suspend fun addOrUpdateGameCheckForms(forms: List<GetFormConfigurationResponse>){
        forms.forEach {
            // The top-level formId is copied from the nested formType.formID so that lookups by id
            // (getGameCheckFormsById) can match it. Any missing link in the chain stores 0.
            it.formId = it.formInformation?.formType?.formID ?: 0
        }
        realmManager.save(forms)
    }

    suspend fun addOrUpdateHardCardImages(hardcardImages: List<HardCardImage>){
        realmManager.save(hardcardImages)
    }

    /**
     * Records of the listed customers are deleted first and the new records saved afterwards, so
     * records in melbeNo for those same customers survive. A null list skips the deletion. A
     * report with null harvestRecords adds nothing.
     */
    suspend fun addOrUpdateJalroRen(melbeNo: List<GetJalroRenResponse>, removeCustomerIDs: List<Int>?) {
        if(removeCustomerIDs != null) {
            for (customerID in removeCustomerIDs) {
                realmManager.deleteHarvestRecordsByCID(customerID)
            }
        }

        val allRecords = ArrayList<HarvestRecord>()

        for (report in melbeNo) {
            val records = report.harvestRecords ?: emptyList()
            allRecords.addAll(records)
        }

        realmManager.save(allRecords)
    }

    suspend fun addOrUpdateHarvestTags(harvestTags: List<GetCustomerHarvestTagsResponse>) {
        realmManager.save(harvestTags)
    }

    suspend fun addOrUpdateSelectedENotchFilters(filters: List<SelectedFilter>)   {
        realmManager.save(filters)
    }

    suspend fun addOrUpdateWaterfowlBlinds(blinds: List<CustomerWaterFowlStorage>){
        realmManager.save(blinds)
    }

    /**
     * Deletes the per-customer data that must not carry over when switching between test and
     * production. Customers, config, key dates, offline submissions and preference settings are
     * not touched here.
     */
    suspend fun clearDataBetweenModes() {
        realmManager.deleteAll(CustomerLicense::class)
        realmManager.deleteAll(HarvestRecord::class)
        realmManager.deleteAll(GetCustomerHarvestTagsResponse::class)
        realmManager.deleteAll(GetFormConfigurationResponse::class)
        realmManager.deleteAll(CustomerWaterFowlStorage::class)
        realmManager.deleteAll(GetCustomerDraroNexResponse::class)
        realmManager.deleteAll(HardCardImage::class)
        realmManager.deleteAll(Vessel::class)
        realmManager.deleteAll(HuntApplication::class)
        realmManager.deleteAll(CustomerReservationStorage::class)
        realmManager.deleteAll(CustomerWMAEvent::class)
        realmManager.deleteAll(WMAEventsAvailable::class)
        realmManager.deleteAll(AvailableFormIDs::class)
        // Report rows are read before their table is cleared, because each file path comes from
        // the row's reportPath. The files are deleted from filesDir first, then the rows.
        val reports = realmManager.getAll(CustomerReportsRecords::class)
        reports.forEach {
            val path = context.filesDir
            path?.let { path ->
                File(path, it.reportPath).delete()
            }
        }
        realmManager.deleteAll(CustomerReportsRecords::class)
    }

    suspend fun clearMigratedSharedPreferences() {
        // The order matters: WMA submissions and swine transport progress are read from
        // preferences and saved to the database before their keys are removed below. Otherwise
        // they would be lost. An empty WMA list clears the stored WMA requests (see
        // saveOfflineWMASubmissions).
        val sharedPref = getSharedPref()
        val wmaSubmissions = getAllOfflineWMASubmissionsFromSharedPreferences()
        saveOfflineWMASubmissions(wmaSubmissions)
        val swineTransportProgress = getSwineTransportProgressFromSharedPreferences()
        if(swineTransportProgress != null) {
            saveSwineTransportProgress(swineTransportProgress)
        }
        // Removing "CustomerAccounts" here is what makes hasMigrationOccurred return true. apply()
        // writes the removals asynchronously.
        with(sharedPref.edit()) {
            remove("CustomerAccounts")
            remove("CustomerLicenses")
            remove(context.getString(R.string.license_key))
            remove("CustomerHarvestTags")
            remove(context.getString(R.string.harvest_key))
            remove("customerVesselsList")
            remove("wmaEventsList")
            remove("CustomerWmaEventsList")
            remove("CustomerWmaEventsAvailableList")
            remove("CustomerWaterfowlBlinds")
            remove("CustomerHardCardImagesSharedPref")
            remove("CustomerDraroNexSharedPref")
            remove("businessTagsResponse")
            remove("CustomerReservationsMap")
            remove("CustomerReservation")
            remove("offlineWmaSubmissionList")
            remove("SwineTransportForm")
            remove("loginPrompted")
            apply()
        }

        // The saved harvest requests are replaced by the ones converted from the "gamecheck"
        // file's OfflineFormSubmission entry. The conversion needs encryptionService, so it must
        // be set before this runs.
        val gcSharedPref = getSharedPref("gamecheck")
        val gcSubmissions = getOfflineHarvestSubmissionsFromSharedPreferences()
        realmManager.deleteAllSavedMelbeNoRequests()
        realmManager.save(gcSubmissions)

        with(gcSharedPref.edit())
        {
            remove("GameCheckForms")
            remove("OfflineFormSubmission")
            apply()
        }

        // The remaining preference files each lose one legacy key. Each file is edited and applied
        // separately.
        val keyDateSharedPref = getSharedPref("SD")
        with(keyDateSharedPref.edit())
        {
            remove("KeyDateData")
            apply()
        }

        val configSharedPref = getSharedPref("conf")
        with(configSharedPref.edit())
        {
            remove("OnlineConf")
            apply()
        }

        val usernameSharedPref = getSharedPref("username")
        with(usernameSharedPref.edit())
        {
            remove("RackspaceUsername")
            apply()
        }

        val apiKeySharedPref = getSharedPref("apikey")
        with(apiKeySharedPref.edit())
        {
            remove("RackspaceKey")
            apply()
        }
    }

    suspend fun clearSelectedENotchFilters() {
        realmManager.deleteAll(SelectedFilter::class)
    }

    suspend fun deleteSwineTransportProgress() {
        realmManager.deleteFeralSwineProgressReport()
    }

    /**
     * Nothing else happens when deleteCustomer returns null. For a deleted primary user, the
     * Crashlytics user id is blanked. The side menu is rebuilt, web cookies are cleared, and that
     * customer's last-sync entry is removed and saved. Exceptions are reported and not rethrown,
     * so the caller cannot tell whether the deletion happened.
     */
    suspend fun deleteUser(customerId: Int, activity: MainActivity)  {
        try {
            realmManager.deleteCustomer(customerId, context)?.let { deletedProfile ->
                if (deletedProfile.isPrimaryUser) {
                    FirebaseCrashlytics.getInstance().setUserId("")
                }
                CustomerEventTracker.trackEvent("remove_customer", getProdCustomerIds(), deletedProfile, isTestMode())
                activity.setupSideMenu()
                utilities.clearWebSessionCookies()
                getLastSync().clear(customerId).save()
            }
        } catch (e: Exception) {
            val message = "Exception caught on deleteUser(): ${e.message}"
            if (MainApplication.hasInstance() && DataManager(MainApplication.instance()).shouldLogData()) {
                Log.e("DataManager", message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Handles validation if a form is marked as expired.
    fun formIsValid(formIDs: Int?) : Boolean {
        // A null id means there is no form to check, so the form counts as valid. An id whose form
        // is not stored counts as invalid.
        if(formIDs == null) {
            return true
        }
        val form = getGameCheckFormsById(formIDs)

        if(form != null){
            if(form.formInformation?.formType?.inactiveDate != null){
                val currentDate = Date()
                val expiredDate = form.formInformation?.formType?.inactiveDate?.let { AppUtils.parseDateWithFormat(it, "yyyy-MM-dd'T'HH:mm:ss") }
                // The form is valid only while now is strictly before the parsed inactiveDate. At
                // that instant or later it is expired. A form without an inactiveDate never
                // expires here.
                if(!currentDate.before(expiredDate)){
                    return false
                }
            }
            return true
        }
        return false
    }

    fun getAllCompletedFeralSwineReports() : List<SaveHarvestRecordRequest> {
        return realmManager.unmanagedCopy(realmManager.getAllCompletedFeralSwineReports())
    }

    fun getAllHardCardImages() : List<HardCardImage> {
        return realmManager.getAll(HardCardImage::class)
    }

    /** Hard card images are stored at one size, so every scale gets the stored images. */
    fun getHardCardImages(scale: ScaleType): List<HardCardImage>? {
        return getAllHardCardImages()
    }

    /**
     * The query result is converted to a RealmList because that is the type unmanagedCopy is
     * called with here.
     */
    fun getAllOfflineWMASubmissions(): List<SaveWMAEventRequest> {
        return realmManager.unmanagedCopy(realmManager.getAll(SaveWMAEventRequest::class).toRealmList())
    }

    fun getAllOfflineWMASubmissionsFromSharedPreferences(): List<SaveWMAEventRequest> {
        // A missing key reads as "[]", which gives an empty list.
        return getFromSharedPreferences("offlineWmaSubmissionList", object : TypeToken<List<SaveWMAEventRequest>>() {}.type)
    }

    fun getAvailableFormIDs() : List<Int>? {
        // Only the first stored AvailableFormIDs row is read. Null means no row exists, or that
        // row has no formIDs.
        return realmManager.getAll(AvailableFormIDs::class).firstOrNull()?.formIDs
    }

    fun getBusinessTags(): GetBusinessTagsResponse? {
        return realmManager.businessTagsResponse
    }

    @get:JvmName("configFromOnlineValue")
    val configFromOnline: AppConfig
        get() = getConfigFromOnline()

    /**
     * Each read also pushes the config into ConfigStore. A fresh AppConfig is used when nothing is
     * stored, so the global config is then reset to that empty object's config.
     */
    fun getConfigFromOnline(): AppConfig  {
        val response = realmManager.config ?: AppConfig()
        ConfigStore.setGlobalConfig(response.config)
        return response
    }

    fun getCustomerAwardPermitByCID(customerID: Int) : List<HuntApplication> {
        return realmManager.getHuntApplicationsByCID(customerID)
    }

    suspend fun getCustomerByID(customerID: Int): Customer? {
        return realmManager.getCustomer(customerID)
    }

    fun getCustomerDraroNex(customerId: Int) : GetCustomerDraroNexResponse? {
        return realmManager.getAllDraroNexByCID(customerId)
    }

    fun getAllCustomerDraroNex(): List<GetCustomerDraroNexResponse> {
        return realmManager.getAll(GetCustomerDraroNexResponse::class)
    }

    // When stack tags are configured, stackable tags are collapsed into one representative tag per group.
    fun getCustomerHarvestTags(): List<GetCustomerHarvestTagsResponse> {
        // The tags changed below (stackedTagIds, counts, notched) come from this copied list, not
        // from the query result itself.
        val tags = realmManager.unmanagedCopy(realmManager.getAll(GetCustomerHarvestTagsResponse::class).toRealmList())
        val licENses = realmManager.getAll(CustomerLicense::class)
        val config = getConfigFromOnline().config

        // Without a stackTag setting, the copied tags are returned as they are.
        if(config?.goOutdoorsGameCheckSettings?.stackTag != null){
            return tags.map { tagResponse ->
                val normalizedHarvestTags = mutableListOf<HarvestTag>()
                val customerLicense = licENses.find { license -> license.customerId == tagResponse.customerId }
                // True only when the customer has at least one license with a license number. In
                // that case the filter below keeps only stacked tags whose licenseNumber matches
                // one of those licenses; otherwise every tag in a group is kept.
                val customerHasLicense = customerLicense?.licenses?.any { it.licenseNumber != null } == true

                // Tags that isStacked(config) rejects pass through unchanged. In the result they
                // come first, followed by one representative per stack group.
                val (normalTags, stackableTags) = tagResponse.harvestTags.partition {
                    !it.isStacked(config)
                }

                normalizedHarvestTags.addAll(normalTags)

                val useSplitByOrderStackTag = config.goOutdoorsGameCheckSettings?.stackTag?.splitByOrderItemId == true

                // With splitByOrderItemId, tags stack per groupByKey; otherwise they stack per
                // licenseTypeId.
                val groupedStackableTags = if (useSplitByOrderStackTag) {
                    stackableTags.groupBy { it.groupByKey }.values
                }
                else {
                    stackableTags.groupBy { it.licenseTypeId }.values
                }

                val showall = (config.goOutdoorsGameCheckSettings?.stackTag?.showAllNotchedTags == true)

                for (group in groupedStackableTags) {
                    val stackedTagIds = group
                        .filter {
                            if (customerHasLicense)
                                customerLicense?.licenses?.any { license -> license.licenseNumber == it.licenseNumber } == true
                            else true
                        }
                    // A group with no kept tags, or with only notched ones, is dropped unless
                    // showAllNotchedTags is set. An empty group is still skipped by the
                    // firstOrNull below.
                    if(stackedTagIds.isEmpty() || stackedTagIds.all{it.notched}){
                        if(!showall){
                            continue
                        }
                    }

                    // The first kept tag stands for its group and carries the group's ids and
                    // counts. Example: kept tags 7, 8 and 9 with 8 notched give tag 7
                    // stackedTagIds [7, 9], stackedNotchedIds [8], stackNotchedCount 1 and
                    // stackTotal 3. With showAllNotchedTags its notched flag is set to false, even
                    // when every tag in the group is notched.
                    val stackedTag = stackedTagIds.firstOrNull() ?: continue

                    stackedTag.stackedTagIds = AppUtils.filterAndMap(stackedTagIds, { !it.notched }, { it.id })
                    stackedTag.stackedNotchedIds = AppUtils.filterAndMap(stackedTagIds, { it.notched }, { it.id })
                    stackedTag.stackNotchedCount = stackedTagIds.count { it.notched }
                    stackedTag.stackTotal = stackedTagIds.size
                    if(showall){
                        stackedTag.notched = false
                    }
                    normalizedHarvestTags.add(stackedTag)
                }
                // Each customer gets a new response object built only from the customer id and the
                // collapsed tag list.
                GetCustomerHarvestTagsResponse(
                    customerId = tagResponse.customerId,
                    harvestTags = normalizedHarvestTags.toRealmList()
                )
            }
        }

        return tags
    }

    suspend fun getCustomerHarvestTagsByCID(customerID: Int): List<HarvestTag>? {
        val harvestTags = realmManager.getHarvestTagsByCID(customerID)
        return harvestTags?.harvestTags
    }

    /**
     * Never returns null: a customer without licenses gets an empty CustomerLicense.
     */
    fun getCustomerLicenseByCID(customerID: Int): CustomerLicense {
        val customerLicense = getCustomerLicenses().getCustomerLicensesByCID(customerID)
        customerLicense?.licenses?.filter { it.expirationDate != null }
        return customerLicense ?: CustomerLicense()
    }

    fun getCustomerLicenseDayByCID(customerID: Int): List<License> {
        // Which licenses are day passes is decided by getDayPasses using the current online
        // config. Only those with an expiration date are returned.
        return getCustomerLicenseByCID(customerID).getDayPasses(config = getConfigFromOnline().config).filter { (it.expirationDate != null) }
    }

    fun getCustomerLicenseLEQbyCID(customerID: Int): List<License> {
        // A customer with no stored licenses gets an empty list.
        return getCustomerLicenses().getCustomerLicensesByCID(customerID)
            ?.getLEQs(config = getConfigFromOnline().config)?.filter { it.expirationDate != null } ?: emptyList()
    }

    val customerLicenses: CustomerLicenseRegistry
        @JvmName("customerLicensesValue") get() = getCustomerLicenses()

    /**
     * Builds a new registry on each call from every stored CustomerLicense. Changing the returned
     * registry does not write anything back.
     */
    fun getCustomerLicenses(): CustomerLicenseRegistry {
        val customerLicenses = realmManager.getAll(CustomerLicense::class)
        return CustomerLicenseRegistry().apply { customerLicenseList = customerLicenses.toMutableList() }
    }

    /**
     * A null reportName returns null. When several records match, the first one's full path
     * (resolved against the context) is used.
     */
    fun getCustomerReportsRecordPath(cid: Int, reportName: String?): String? {
        reportName?.let {
            val fullPath = realmManager.getReportsByCIDAndName(cid, it).firstOrNull()
            return fullPath?.getFullReportPath(context)
        }
        return null
    }

    fun getCustomerWMAEvent(customerID : Int) : List<CustomerWMAEvent> {
        return realmManager.getCustomerWMAEventsByCID(customerID)
    }

    fun getCustomerWMAEventAvailableByCID(customerID : Int) : WMAEventsAvailable? {
        return realmManager.getWMAEventsAvailableByCID(customerID)
    }

    val customers: CustomerCodeTableBuilder
        @JvmName("customersBuilder") get() = getCustomers()

    fun getCustomers(): CustomerCodeTableBuilder {
        val customerObjects = realmManager.getAll(Customer::class)
        return CustomerCodeTableBuilder().apply {
            // Customers are ordered by CustomerPrimaryUserComparator before being wrapped, so
            // callers always get them in that order.
            customerList = customerObjects.sortedWith(CustomerPrimaryUserComparator()).toMutableList()
        }
    }

    /**
     * Reads the legacy JSON of all customers from the default preferences file. When the key is
     * missing, the default value yields an empty builder.
     */
    fun getCustomersFromSharedPreferences(): CustomerCodeTableBuilder {
        val gson = ApiService.getGson()
        val sharedPref = getSharedPref()
        val json = sharedPref.getString("CustomerAccounts", "")
        if (json == "") {
            return CustomerCodeTableBuilder()
        }
        return gson.fromJson(json, CustomerCodeTableBuilder::class.java)
    }

    /**
     * Returns the id of the first customer flagged as default hard card. Returns 0 when none is
     * flagged or when that customer's id is null.
     */
    fun getDefaultHardCardUserID(): Int {
        realmManager.getAll(Customer::class).forEach {
            if(it.isDefaultHardCard){
                return it.id ?: 0
            }
        }
        return 0
    }

    /**
     * Returns null when the customer has no stored reservations or the config has no
     * expiredReservationVisibilityDuration. Day-use reservations use the day-use duration when it
     * is configured; every other reservation uses the general duration.
     */
    fun getFilteredReservations(customerID: Int) : List<ReservationModal>? {
        return getCustomerReservations(customerID)?.let {
            realmManager.unmanagedCopy(it).let{ reservations ->
                val dayUseVisibilityDuration = getConfigFromOnline().config?.reservations?.expiredDayUseVisibilityDuration
                val reservationVisibilityDuration = getConfigFromOnline().config?.reservations?.expiredReservationVisibilityDuration
                    ?: return null
                val filteredReservationList = reservations.reservations.filter { reservation ->
                    if (reservation.dayUse && dayUseVisibilityDuration != null) !reservation.isExpired(dayUseVisibilityDuration)
                    else !reservation.isExpired(
                        reservationVisibilityDuration
                    )
                }
                // Boolean keys sort false first. Non-day-use reservations come first, then
                // unexpired before expired (isExpired(0)), then by check-in date and facility
                // name. Example: an expired regular reservation comes before an unexpired day-use
                // one, because dayUse is compared first.
                val comparators = compareBy<ReservationModal>(
                    { it.dayUse },
                    { it.isExpired(0) },
                    { it.checkInDate },
                    { it.facilityName },
                )

                filteredReservationList.sortedWith(comparators)
            }
        }
    }

    /**
     * Without saved values, the version is 0 and the fallback date string is parsed. The stored
     * date must match MM/dd/yyyy, or LocalDate.parse throws. saveForceUpdateInfo writes it with
     * AppUtils.formatUsDate.
     */
    fun getForceUpdateInfo() : Pair<LocalDate, Int> {
        val sharedPref = getSharedPref("ForceUpdate")
        val date = sharedPref.getString("ForceUpdateDate", "10/10/1000")
        val versionNumber = sharedPref.getInt("ForceUpdateVersionNumber", 0)
        val localDate = LocalDate.parse(date,  DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        return  Pair(localDate, versionNumber)
    }

    fun getFullLogging(): Boolean {
        // Returns false when the flag has never been set. This value also drives shouldLogData.
        return getObjectFromSharedPreferences<Boolean>("FullLoggingSharedPreference", Boolean::class.java) ?: false
    }

    val gameCheckForms: List<GetFormConfigurationResponse>
        @JvmName("gameCheckFormsValue") get() = getGameCheckForms()

    fun getGameCheckForms(): List<GetFormConfigurationResponse> {
        return realmManager.getAll(GetFormConfigurationResponse::class)
    }

    fun getGameCheckFormsByHarvestRecord(harvest: HarvestRecord) : GetFormConfigurationResponse? {
        // When no form matches the record's formId, the first stored form whose type alias
        // contains an underscore followed by the record's speciesType is used instead.
        val formById = getGameCheckFormsById(harvest.formId)
        if(formById == null){
            val matchedForms = getGameCheckForms().filter {
                it.formInformation?.formType?.alias?.contains("_${harvest.speciesType}") == true
            }
            return matchedForms.firstOrNull()
        }
        return formById
    }

    fun getGameCheckFormsById(formId : Int?) : GetFormConfigurationResponse? {
        // A null id is looked up as 0, the same value addOrUpdateGameCheckForms stores for forms
        // without a type id.
        return realmManager.getGameCheckFormsByFromID(formId ?: 0)
    }

    val gisLicense: LicenseInfo?
        @JvmName("gisLicenseValue") get() = getGisLicense()

    fun getGisLicense() : LicenseInfo? {
        // The stored JSON is parsed by LicenseInfo.fromJsonOrNull, so a value it cannot parse
        // gives null.
        val licenseInfo = getSharedPref().getString("GISLicense", "")
        return licenseInfo?.let { LicenseInfo.fromJsonOrNull(it) }
    }

    val jalroRen: List<HarvestRecord>
        @JvmName("jalroRenValue") get() = getJalroRen()

    fun getJalroRen() : List<HarvestRecord> {
        return realmManager.getAll(HarvestRecord::class)
    }

    fun getJalroRenByCID(customerID: Int): List<HarvestRecord> {
        return realmManager.getHarvestRecordsByCID(customerID)
    }

    fun getHarvestLimits() : GetHarvestRulesResponse? {
        return realmManager.getHarvestLimits()
    }

    fun getHasUpdateOccurredLastLaunch(): Boolean {
        return getSharedPref().getBoolean("hasUpdateOccurredLastLaunch", false)
    }

    val isRestrictedAccess: Boolean
        @JvmName("isRestrictedAccessValue") get() = getIsRestrictedAccess()

    fun getIsRestrictedAccess() : Boolean {
        val isRestrictedAccess = getObjectFromSharedPreferences<Boolean>("RestrictedAccessSharedPreference", Boolean::class.java)
        return isRestrictedAccess ?: false
    }

    val keyDateNotificationPreference: Int
        @JvmName("keyDateNotificationPreferenceValue") get() = getKeyDateNotificationPreference()

    fun getKeyDateNotificationPreference(): Int {
        val sharedPref = getSharedPref("SD")
        // Returns -1 when no preference has been saved.
        return sharedPref.getInt("KeyDatePushNotificationAvailable", -1)
    }

    val keyDatePreferences: KeyDateSignup
        @JvmName("keyDatePreferencesValue") get() = getKeyDatePreferences()

    /**
     * Uses a plain Gson, like saveKeyDatePreferences, so reads and writes share the same format. A
     * missing entry returns a new KeyDateSignup.
     */
    fun getKeyDatePreferences(): KeyDateSignup {
        val gson = Gson()
        val sharedPref = getSharedPref("SD")
        val preferences = sharedPref.getString("KeyDatePreferences", "")
        if(preferences == ""){
            return KeyDateSignup()
        }
        return gson.fromJson(preferences, KeyDateSignup::class.java)
    }

    val solleVik: List<KeyDateItem>
        @JvmName("solleVikValue") get() = getSolleVik()

    fun getSolleVik(): List<KeyDateItem> {
        return realmManager.getAll(KeyDateItem::class)
    }

    val lastSync: SyncTracker
        @JvmName("lastSyncValue") get() = getLastSync()

    fun getLastSync(): SyncTracker {
        // Returns a new SyncTracker when none is stored. Changes to the returned object must be
        // written back with setLastSync, as deleteUser does through clear(...).save().
        return getObjectFromSharedPreferences<SyncTracker>("LastSyncedDates", object : TypeToken<SyncTracker>() {}.type) ?: SyncTracker.getNewObject()
    }

    val loginPrompted: Boolean
        @JvmName("loginPromptedValue") get() = getLoginPrompted()

    fun getLoginPrompted(): Boolean {
        // Stored as a string: a missing key reads as "false", and any other stored value counts as
        // prompted.
        return  getSharedPref().getString("loginPrompted", "false") != "false"
    }

    fun getManualSetLocation(): Location? {
        // The location is stored as LocationCoordinates JSON. Only latitude and longitude are
        // restored on the rebuilt Location; other fields keep their defaults.
        val setLocation = getObjectFromSharedPreferences<Serializable>("ManualSetLocationSharedPreference", object : TypeToken<LocationCoordinates>() {}.type) as? LocationCoordinates
        return if(setLocation == null) null else Location("").apply {
            latitude = setLocation.latitude
            longitude = setLocation.longitude
        }
    }

    /**
     * Reads the default preferences file, packageName + "_preferences", rather than the
     * packageName_<key> files used elsewhere. The stored JSON has its quotes escaped as &quot;, so
     * they are restored before parsing. A missing value, an empty array or any parse error gives
     * null.
     */
    fun getMigrationData(): List<StoredLicenseMigration>? {
        val gson = Gson()
        val results = mutableListOf<StoredLicenseMigration>()
        val sharedPref =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val keyValue = sharedPref.getString("StoredLicenseMigration", "")
        if (keyValue == "") {
            return null
        }
        try {
            val updatedJsonString = keyValue!!.replace("&quot;", "\"")
            val jsonArray = JSONArray(updatedJsonString)
            if(jsonArray.length() == 0) return null
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val strObj = jsonObject.toString()
                // Each array element is turned back into a string and parsed with Gson. One bad
                // element sends the whole read to the catch block and returns null.
                val storedLicense = gson.fromJson(strObj, StoredLicenseMigration::class.java) as StoredLicenseMigration
                results.add(storedLicense)
            }

            return results
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    val offlineHarvestSubmissions: List<SaveHarvestRecordRequest>
        @JvmName("offlineHarvestSubmissionsValue") get() = getOfflineHarvestSubmissions()

    fun getOfflineHarvestSubmissions(): List<SaveHarvestRecordRequest> {
        return realmManager.unmanagedCopy(realmManager.getAllSavedMelbeNoRequests())
    }

    /**
     * Converts the legacy game-check submissions stored in the "gamecheck" file. Each
     * FormSubmissionState is turned into a request using this DataManager and encryptionService. A
     * missing entry gives an empty list.
     */
    fun getOfflineHarvestSubmissionsFromSharedPreferences(): List<SaveHarvestRecordRequest> {
        val gson = ApiService.getGson()
        val sharedPref = getSharedPref("gamecheck")
        val before = sharedPref.getString("OfflineFormSubmission", "")

        when(before != "") {
            true -> {
                val forms: List<FormSubmissionState> = gson.fromJson(before, Array<FormSubmissionState>::class.java).toList()
                return forms.map { SaveHarvestRecordRequest.createFromGameCheckOfflineSubmission(it, this, encryptionService) }
            }
            else -> return emptyList()
        }
    }

    /**
     * Offline WMA requests are queried by the encrypted customer id. When encryption returns null,
     * the result is an empty list.
     */
    fun getOfflineWMASubmissionsByCID(customerId: String): List<SaveWMAEventRequest> {
        return encryptionService.encryptCid(customerId)?.let {
            realmManager.getOfflineWMASubmissionsByCID(it)
        } ?: emptyList()
    }

    fun getOnBoardingRecordById(sequenceId: String): OnboardingRecord? {
        return realmManager.getOnBoardingRecord(sequenceId)
    }

    fun getPreviousVersionNumber() : String? {
        // Falls back to a fixed version string when no previous version has been saved.
        return getSharedPref().getString("previousVersionNumber","2024.228.0")
    }

    val primaryUser: Customer?
        @JvmName("primaryUserValue") get() = getPrimaryUser()

    fun getPrimaryUser(): Customer? {
        return realmManager.getPrimaryCustomer()
    }

    fun getPrimaryUserSet(): MutableLiveData<Boolean> = primaryUserSet

    /**
     * Joins the production customers' ids with commas and drops the trailing comma. Example:
     * customers 4 and 9 give "4,9"; with no customers the result is an empty string.
     */
    suspend fun getProdCustomerIds(): String {
        val customerIds = realmManager.getProductionCustomers()
        var output = ""
        customerIds.forEach {
            output += "${it.id},"
        }
        if(output.isNotEmpty() && output.last() == ',') {
            output = output.dropLast(1)
        }
        return output
    }

    val remoteAppKeys: RemoteAppKeys?
        @JvmName("remoteAppKeysValue") get() = getRemoteAppKeys()

    fun getRemoteAppKeys(): RemoteAppKeys? {
        return realmManager.getRemoteAppKeys()
    }

    fun getSelectedENotchFilters() : List<SelectedFilter> {
        return realmManager.getAll(SelectedFilter::class)
    }

    /**
     * Counts this customer's harvests since local midnight, by species. Stored records count when
     * dateSubmitted (or harvestDate when that is null) is strictly after midnight. Offline
     * submissions count at or after midnight, and their species values are turned into code-table
     * display text. Example: stored {"Deer": 2} and offline {"Deer": 1, "Turkey": 1} give {"Deer":
     * 3, "Turkey": 1}. Returns null when midnight cannot be converted.
     */
    fun getSpeciesTypesCount(customerId: Int) : Map<String, Int>? {
        val currentDate = LocalDate.now().atStartOfDay()
        val startRealmInstant = currentDate.toRealmInstant()
        val encryptedCID = encryptionService.encryptCid(customerId)
        // Takes the first code table named "HarvestSpeciesTypes" across all stored forms. Its id
        // selects the questions whose answers hold the species type in offline submissions.
        val speciesTypeCodeTables = getCodeTableFromDataBaseTableName("HarvestSpeciesTypes")
        val speciesQuestionIds = getQuestionIdsOfQuestionsWithCodeTableId(speciesTypeCodeTables?.codeTableID)

        val offlineSubmissionsSpeciesTypes =
            startRealmInstant?.let {
                getOfflineHarvestSubmissions().filter {
                    it.encryptedCID == encryptedCID && it.dateSubmitted >= startRealmInstant
                }
            }?.flatMap { it.getSpeciesType(speciesQuestionIds) }

        // Species values without a matching code-table entry are dropped by mapNotNull, so they
        // are not counted.
        val seenOfflineSubmissionTypes = offlineSubmissionsSpeciesTypes?.mapNotNull { speciesType ->
            speciesTypeCodeTables?.codeTableValues?.find { it.valueId == speciesType }?.display
        }?.groupBy { it }?.mapValues { it.value.size }

        return startRealmInstant?.let {
            getJalroRen().filter {
                (it.customerId == customerId) &&
                (it.dateSubmitted ?: it.harvestDate)?.after(startRealmInstant) ?: false
            }.groupBy { it.speciesType }
                .mapValues { it.value.size }
                .mapValues {
                (it.value + (seenOfflineSubmissionTypes?.get(it.key) ?: 0))}
                .toMutableMap().apply {
                // Offline-only species, which have no stored record today, are added with their
                // offline counts.
                seenOfflineSubmissionTypes?.let {
                    it.forEach { (key, value) ->
                        if (!this.containsKey(key)) {
                            this[key] = value
                        }
                    }
                }
            }
        }
    }

    val swineTransportProgress: SaveHarvestRecordRequest?
        @JvmName("swineTransportProgressValue") get() = getSwineTransportProgress()

    fun getSwineTransportProgress(): SaveHarvestRecordRequest? {
        val lastReport = realmManager.getFeralSwineProgressReport()
        // Returns null when no swine progress report is stored.
        return if(lastReport != null) realmManager.unmanagedCopy(lastReport) else null
    }

    val testEnvironment: AppEnvironment
        @JvmName("testEnvironmentValue") get() = getTestEnvironment()

    /**
     * A stored test environment that parses is used first. Otherwise the config's default
     * environment is used. If the config has none, an environment titled "TEST" with prefix "test"
     * is built.
     */
    fun getTestEnvironment() : AppEnvironment {
        val sharedPref = getSharedPref()
        val jsonEnvironment =  sharedPref.getString("TestModeEnvironment", null)
        if (jsonEnvironment != null) {
            AppEnvironment.fromJson(jsonEnvironment)?.let { return it }
        }
        return getConfigFromOnline().config?.urls?.getDefaultAppEnvironment(getConfigFromOnline().config) ?: AppEnvironment().apply{ title = "TEST"; urlPrefix = "test" }
    }

    /**
     * A waterfowlBlindID of 0 is the default passed to the vessel query when the caller gives
     * none.
     */
    fun getVesselsByCid(customerID: Int, waterfowlBlindID: Int = 0): List<Vessel> {
        return realmManager.getVesselsByCID(customerID, waterfowlBlindID)
    }

    val wmaEvents: List<WMAParentEvent>
        @JvmName("wmaEventsValue") get() = getWMAEvents()

    fun getWMAEvents(): List<WMAParentEvent> {
        return realmManager.getRootParentWMAEvents()
    }

    fun getWaterFowlBlindsByCID(customerID: Int): List<WaterfowlBlind> {
        val waterfowlBlinds = realmManager.getWaterFowlBlindsByCID(customerID)
        // Returns an empty list when the customer has no stored blinds.
        return waterfowlBlinds?.waterFowlBlinds?.toList() ?: emptyList()
    }

    fun hasHardCard(): Boolean {
        return realmManager.getCount(HardCardBase::class) > 0
    }

    fun hasMigrationOccurred(): Boolean {
        // Counts as migrated once the legacy "CustomerAccounts" key is gone, which
        // clearMigratedSharedPreferences removes.
        return !getSharedPref().contains("CustomerAccounts")
    }

    fun hasStoredCustomers(): Boolean {
        return realmManager.getCount(Customer::class) > 0
    }

    /**
     * The count starts from the default of 1, so the first call stores 2 and the second stores 3,
     * which marks the migration done with setMigrated(true). Later calls keep counting without
     * calling setMigrated again.
     */
    fun incrementMigrationCounter() {
        val sharedPref = getSharedPref()
        val migrationAttempt = getMigrationAttempt() + 1
        sharedPref.edit().putInt("MigrationAttempt", migrationAttempt).apply ()
        if(migrationAttempt == 3) setMigrated(true)
    }

    /**
     * When the config has no default environment, the current one is compared with null and the
     * result is false, since getTestEnvironment never returns null.
     */
    fun isDefaultEnvironment(): Boolean {
        val current = getTestEnvironment()
        val default = getConfigFromOnline().config?.urls?.getDefaultAppEnvironment(getConfigFromOnline().config)
        return (current == default)
    }

    /**
     * Returns true when there is no legacy StoredLicenseMigration entry. When there is one, the
     * stored isMigrated flag decides. Any exception is reported and gives false.
     */
    fun isMigrated(): Boolean {
        return try {
            val sharedPref =
                context.getSharedPreferences(
                    context.packageName + "_preferences",
                    Context.MODE_PRIVATE
                )
            val keyValue = sharedPref.getString("StoredLicenseMigration", "")
            if(keyValue != "") {
                getSharedPref().getBoolean("isMigrated", false)
            }
            else true
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }

    fun isTestMode(): Boolean {
        return getSharedPref().getBoolean("Test", false)
    }

    /**
     * A stored credential is preferred. Otherwise the credential is built from remote config values.
     */
    fun rackspaceApiKeyCredential(): RackspaceApiKeyCredential {
        return realmManager.getFirst(RackspaceApiKeyCredential::class)?.let{ realmManager.unmanagedCopy(it) } ?: RackspaceApiKeyCredential(
            FirebaseRemoteConfig.getInstance().getString("RackspaceUsername"),
            FirebaseRemoteConfig.getInstance().getString("RackspaceKey"),
        )
    }

    suspend fun saveAvailableFormIDs(formIDs: AvailableFormIDs){
        realmManager.save(formIDs)
    }

    /**
     * Builds a new report record from the arguments and stores it.
     */
    suspend fun saveCustomerReportsRecord(cid: Int, reportName: String, reportPath: String, reportHash: String) {
        realmManager.save(CustomerReportsRecords().apply {
            customerId = cid
            this.reportName = reportName
            this.reportPath = reportPath
            this.reportHash = reportHash
        })
    }

    /**
     * The two values are committed separately and synchronously. The result is true only when both
     * commits succeed; if the second fails, the first stays written.
     */
    fun saveForceUpdateInfo(date: LocalDate, versionNumber: Int): Boolean  {
        val sharedPref = getSharedPref("ForceUpdate")
        val localDate = AppUtils.formatUsDate(date)
        val first = sharedPref.edit().putString("ForceUpdateDate", localDate).commit()
        val second = sharedPref.edit().putInt("ForceUpdateVersionNumber", versionNumber).commit()
        return first && second
    }

    suspend fun saveKeyDateData(solleVik: List<KeyDateItem>){
        realmManager.save(solleVik)
    }

    /**
     * Returns the result of a synchronous commit.
     */
    fun saveKeyDatePreferences(data: KeyDateSignup): Boolean {
        val gson = Gson()
        val sharedPref = getSharedPref("SD")
        val json = gson.toJson(data)

        return sharedPref.edit().putString("KeyDatePreferences", json).commit()
    }

    /**
     * The stored offline reports become submissions (the ones not sent). Returns true before the
     * asynchronous save has run.
     */
    fun saveOfflineHarvestSubmissions(submissions: List<SaveHarvestRecordRequest>): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            // The stored requests are deleted before the save, so the given list replaces them
            // instead of adding to them.
            realmManager.deleteAllSavedMelbeNoRequests()
            realmManager.save(submissions)
        }
        return true
    }

    suspend fun saveOfflineWMASubmission(request: SaveWMAEventRequest) {
        // A save of one request clears the stored ones, so they are saved again with it.
        realmManager.save(getAllOfflineWMASubmissions() + request)
    }

    suspend fun saveOfflineWMASubmissions(submissions: List<SaveWMAEventRequest>) {
        // An empty list deletes every stored request. Saving it afterwards then adds nothing.
        if (submissions.isEmpty()){
            realmManager.deleteAll(SaveWMAEventRequest::class)
        }
        realmManager.save(submissions)
    }

    suspend fun saveSwineTransportProgress(progress: SaveHarvestRecordRequest)  {
        realmManager.save(progress)
    }

    /**
     * ConfigStore gets the new config at once; the database write runs later on an IO coroutine
     * and its failures do not reach the caller.
     */
    fun setConfigFromOnline(value: AppConfig) {
        CoroutineScope(Dispatchers.IO).launch {
            realmManager.save(value)
        }
        ConfigStore.setGlobalConfig(value.config)
    }

    /**
     * Every stored customer is rewritten: only the matching id is flagged as default, and all
     * others are cleared. An id that matches no customer clears the flag on all of them. Always
     * returns true.
     */
    suspend fun setDefaultHardCardCustomer(customerId: Int): Boolean {
        realmManager.getAll(Customer::class).forEach {
            realmManager.modifyObject(it, modifier = { customer -> customer.isDefaultHardCard = customer.id == customerId })
        }
        return true
    }

    fun setFullLogging(value: Boolean) {
        setObjectFromSharedPreferences(value, "FullLoggingSharedPreference")
    }

    fun setGisLicense(licenseInfo: LicenseInfo): Boolean {
        return getSharedPref().edit()
            .putString("GISLicense", licenseInfo.toJson()).commit()
    }

    fun setHasUpdateOccurredLastLaunch(value: Boolean) {
        getSharedPref().edit().putBoolean("hasUpdateOccurredLastLaunch", value).apply()
    }

    fun setIsRestrictedAccess(value: Boolean) {
        setObjectFromSharedPreferences(value, "RestrictedAccessSharedPreference")
    }

    fun setKeyDateNotificationPreference(enabled: Int) {
        val sharedPref = getSharedPref("SD")
        sharedPref.edit().putInt("KeyDatePushNotificationAvailable", enabled).apply()
    }

    fun setLastSync(tracker: SyncTracker) {
        setObjectFromSharedPreferences(tracker, "LastSyncedDates")
    }

    fun setManualSetLocation(location: Location) {
        setObjectFromSharedPreferences(LocationCoordinates(location.latitude, location.longitude), "ManualSetLocationSharedPreference")
    }

    fun setMigrated(complete: Boolean) {
        getSharedPref().edit().putBoolean("isMigrated", complete).apply ()
    }

    fun setPreviousVersionNumber(previousVersionNumber : String?){
        getSharedPref().edit().putString("previousVersionNumber", previousVersionNumber).apply ()
    }

    /**
     * Only the matching customer becomes primary and gets the token; return@forEach skips the
     * reset below for it. Every other customer is reset to non-primary with a null token. If no id
     * matches, all are reset and primaryUserSet is not posted. An exception is reported, and
     * customers already processed keep their changes.
     */
    suspend fun setPrimaryUser(customerId: Int, token: Token? = null){
        try {
            realmManager.getAll(Customer::class).forEach { customer ->
                if(customer.id == customerId){
                    realmManager.modifyObject(customer, modifier = {
                        it.isPrimaryUser = true
                        it.token = token
                    })
                    // Called after the matching customer has been updated, so the tracked event
                    // sees that customer's new state.
                    val profiles = getProdCustomerIds()
                    CustomerEventTracker.trackEvent("PrimarySetUser", profiles, customer, isTestMode())
                    utilities.clearWebSessionCookies()
                    FirebaseCrashlytics.getInstance().setUserId(customer.id.toString())

                    val wMTelemetry = WMTelemetry.getInstance(context)
                    val telemetryCustomerId = customer.id.toString()
                    wMTelemetry.send(WmTelemetryEvent(telemetryCustomerId, 5), true, WmTelemetryCallback(telemetryCustomerId, wMTelemetry))

                    val sharedPref = getKeyDatePreferences()
                    // Key-date notifications are scheduled for the new primary user only when the
                    // saved preferences are initialized.
                    if (sharedPref.isInitialized()) {
                        KeyDateNotifications.schedule(sharedPref, customer, isTestMode(), context)
                    }
                    primaryUserSet.postValue(true)
                    return@forEach
                }
                realmManager.modifyObject(customer, modifier = {
                    it.isPrimaryUser = false
                    it.token = null
                })
            }
        } catch (e: Exception) {
            val message = "Exception caught on setPrimaryUser(): ${e.message}"
            if (MainApplication.hasInstance() && DataManager(MainApplication.instance()).shouldLogData()) {
                Log.e("DataManager", message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    suspend fun setRackSpaceData(username: String, apiKey: String){
        realmManager.save(RackspaceApiKeyCredential(username = username, apiKey = apiKey))
    }

    suspend fun setSwineTransportCompleted() {
        // Does nothing when no swine progress report is stored.
        realmManager.getFeralSwineProgressReport()?.let {
            realmManager.modifyObject(dbObj = it, modifier = { swineForm -> swineForm.isFeralSwineComplete = true })
        }
    }

    fun setSwineTransportStatus(started: Boolean){
        return getSharedPref().edit().putBoolean("SwineTransportStarted", started).apply ()
    }

    fun setTestEnvironment(env: AppEnvironment) {
        return getSharedPref().edit().putString("TestModeEnvironment", env.toJson()).apply()
    }

    /**
     * Switching to production also removes any stored test environment. The flag is written last,
     * after the analytics event.
     */
    fun setTestMode(isTestMode: Boolean = false){
        when (isTestMode){
            true -> AppUtils.logAnalyticsEvent("system_mode_changed", Pair("value", "testMode"))
            else -> {
                clearTestEnvironment()
                AppUtils.logAnalyticsEvent("system_mode_changed", Pair("value","prodMode"))
            }
        }
        getSharedPref().edit().putBoolean("Test", isTestMode).apply ()
    }

    /**
     * Uses the full-logging preference, the same flag the catch blocks read through a new
     * DataManager.
     */
    fun shouldLogData(): Boolean {
        return getFullLogging()
    }

    fun swineTransportStarted(): Boolean {
        return getSharedPref().getBoolean("SwineTransportStarted", false)
    }

    suspend fun updateOnBoardingRecordCompleted(record: OnboardingRecord) {
        // The update goes to the stored row that storedOnBoardingRecord finds by sequence id. If
        // none is found, the given record itself is modified.
        realmManager.modifyObject(dbObj = storedOnBoardingRecord(record), modifier = { it.onBoardingCompleted() })
    }

    suspend fun updateOnBoardingRecordShown(record: OnboardingRecord) {
        realmManager.modifyObject(dbObj = storedOnBoardingRecord(record), modifier = { it.onboardingShown() })
    }

    /** The stored row of a (possibly unmanaged) record, found by its sequence id, so an update changes that row rather than adding one. */
    private fun storedOnBoardingRecord(record: OnboardingRecord): OnboardingRecord =
        record.onboardSequenceId?.let { realmManager.getOnBoardingRecord(it) } ?: record

    private fun clearTestEnvironment() {
        return getSharedPref().edit().remove("TestModeEnvironment").apply ()
    }

    /**
     * Collects the code tables of all stored forms and returns the first one whose databaseTable
     * equals the name, or null when none does.
     */
    private fun getCodeTableFromDataBaseTableName(name: String): CodeTableInformation? {
        val mutableList = mutableListOf<CodeTableInformation>()

        getGameCheckForms().forEach {
            val codeTables = it.formInformation?.codeTableInformation ?: emptyList()
            mutableList.addAll(codeTables)
        }

        return mutableList.find { it.databaseTable == name }
    }

    private fun getCustomerReservations(customerId: Int): CustomerReservationStorage? {
        val reservations = realmManager.getReservationsByCID(customerId)
        return reservations
    }

    private fun <T: Serializable>getFromSharedPreferences(name: String, type: Type): List<T> {
        // A missing key reads as "[]", so the result is an empty list, not null.
        val json = getSharedPref().getString(name, "[]")
        return ApiService.getGson().fromJson<List<T>>(json, type)
    }

    private fun getMigrationAttempt(): Int {
        // Defaults to 1 when no attempt has been recorded; incrementMigrationCounter starts
        // counting from there.
        return getSharedPref().getInt("MigrationAttempt", 1)
    }

    private fun <T : Serializable>getObjectFromSharedPreferences(name : String, type : Type): T? {
        // A missing key passes null to Gson, which returns null, so callers apply their own
        // defaults.
        return ApiService.getGson().fromJson(getSharedPref().getString(name, null), type)
    }

    private fun getQuestionIdsOfQuestionsWithCodeTableId(codeTableId: Long?): List<Long> {
        // Without a code table id there are no questions to match.
        if(codeTableId == null) {
            return emptyList()
        }
        val allQuestions = mutableListOf<FormQuestion>()
        getGameCheckForms().forEach {
            val questions = it.formInformation?.formQuestions ?: emptyList()
            allQuestions.addAll(questions)
        }

        // Finds questions in every stored form that use the given code table. A matching question
        // with a null id makes !! throw.
        return allQuestions.filter {
            it.codeTableID == codeTableId
        }.map { it.id!! }
    }

    /**
     * Each key selects its own preferences file, named from the package name and the key. Calls
     * without a key share one default file.
     */
    private fun getSharedPref(key: String = ""): SharedPreferences {
        return context.getSharedPreferences(getSharedPrefKey(key), Context.MODE_PRIVATE)
    }

    private fun getSharedPrefKey(key: String): String = context.packageName + "_" + key

    private fun getSwineTransportProgressFromSharedPreferences(): SaveHarvestRecordRequest? {
        return try {
            val sharedPref = getSharedPref()
            val gson = Gson()
            // Any failure to read or convert the stored swine form is reported and gives null, so
            // clearMigratedSharedPreferences then skips saving swine progress.
            val map = gson.fromJson<Any>(sharedPref.getString("SwineTransportForm", ""), object : TypeToken<Map<String, Any?>>() {}.type) as Map<String, Any?>
            SaveHarvestRecordRequest.createFromFeralSwineMap(map)
        } catch (e: Exception){
            if (MainApplication.hasInstance() && DataManager(MainApplication.instance()).shouldLogData()) {
                Log.e("DataManager", "Error on Retrieving SwineTransportForm")
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Values are written with the ApiService Gson that getObjectFromSharedPreferences reads with.
     * apply() stores them asynchronously.
     */
    private fun <T : Serializable> setObjectFromSharedPreferences(`object`: T, name : String){
        val gson = ApiService.getGson()
        val json = gson.toJson(`object`)
        getSharedPref().edit().putString(name, json).apply()
    }
}
