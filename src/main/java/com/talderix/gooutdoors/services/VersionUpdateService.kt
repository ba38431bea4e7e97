/*
 * Fetches update information for the app's current version and, from the answer, adjusts the
 * restricted-access flag and the stored update record. getUpdateInfo drives the flow. It first
 * calls getCurrentVersion, which goes through this class's own Retrofit client, and then calls
 * getUpdateInformation on the injected updates interface. Both calls catch their exceptions, log
 * when allowed and return null, and a null ends the flow before anything is saved. With fromServer
 * false, it only reads the record saved by an earlier server pass.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.PriorityLevel
import com.talderix.gooutdoors.models.UpdateInformation
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.LocalDate
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VersionUpdateService(context: Context) : BaseService(context) {
    val TAG = VersionUpdateService::class.java.simpleName

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var realmManager: RealmManager

    /**
     * Lazy, so dataManager is read on first access only and must already be injected by then.
     */
    private val config: Config? by lazy { dataManager.configFromOnline.config }

    suspend fun getCurrentVersion(): AppVersionNumber? {
        try {
            // The request URL comes from a string resource formatted with a package name argument.
            val url = context.getString(R.string.aws_base_finance3, "com.fwcmobile.android")
            val response = getInstance().create(VersionApi::class.java).getVersion(url)
            val status = response.cause?.status
            // A reported cause is logged and recorded, but the version in the same response is
            // still returned and may be non-null.
            if (status != null) {
                val message = "Error on Getting Version Name : $status : ${response.cause?.message}"
                if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                    Log.e(TAG, message)
                }
                FirebaseCrashlytics.getInstance().recordException(Exception(response.cause?.message))
            }
            return response.version
        } catch (e: Exception) {
            val message = "Error on Getting Version Name : ${e.message}"
            if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                Log.e(TAG, message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    // Retrofit client with Gson conversion used for the version lookup
    private fun getInstance(): Retrofit {
        // Builds a new Retrofit and OkHttpClient on every call, and Retrofit requires a base URL,
        // so one is set even though the full URL is passed to getVersion.
        val gson = AppUtils.createGson()
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(OkHttpClient())
            .build()
    }

    suspend fun getUpdateInformation(version: AppVersionNumber): UpdateInformation? {
        try {
            val apiInterface = apiService.createUpdatesInterface()
            // Without an updates interface, no request is made and null is returned.
            apiInterface ?: return null
            val response = apiInterface.getUpdateInformation(
                ConfigStore.globalConfig?.urls?.getUpdateInformation,
                version.toString(),
                "Android"
            )
            return response?.updateInformation
        } catch (e: Exception) {
            val message = "Error on Getting Version Name : ${e.message}"
            if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                Log.e(TAG, message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    suspend fun getUpdateInfo(fromServer: Boolean): UpdateInformation? {
        if (!fromServer) {
            // Reads only the local store, so nothing is fetched and the stored data stays
            // unchanged.
            return realmManager.getFirst(UpdateInformation::class)
        }
        // An unknown version ends the flow with null and leaves both the restricted flag and the
        // stored record unchanged.
        val version = getCurrentVersion() ?: return null
        // Versions up to 2024.228.0 lift the restriction and drop stored update information
        if (version <= AppVersionParser.fromString("2024.228.0")) {
            dataManager.setIsRestrictedAccess(false)
            dataManager.realmManager.deleteAll(UpdateInformation::class)
            return null
        }
        val info = getUpdateInformation(version) ?: return null
        // Only these three priorities clear the restriction, and any other priority leaves the
        // current flag as it is.
        when(info.priority) {
            PriorityLevel.Low,
            PriorityLevel.Medium,
            PriorityLevel.LowMedium -> {
                dataManager.setIsRestrictedAccess(false)
            }
            else -> {}
        }
        // A Medium release's cutoff counts from the day the app first met it.
        if (info.priority == PriorityLevel.Medium && dataManager.getForceUpdateInfo().second != info.id) {
            dataManager.saveForceUpdateInfo(LocalDate.now(), info.id)
        }
        // Saved whatever the priority, in place of an earlier release, so later calls with
        // fromServer false return this record.
        realmManager.deleteAll(UpdateInformation::class)
        realmManager.save(info)
        return info
    }

    companion object
}
