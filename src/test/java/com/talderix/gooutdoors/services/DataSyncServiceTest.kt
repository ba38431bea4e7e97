package com.talderix.gooutdoors.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.di.AppComponent2
import app.migration.RealmListener
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.models.SyncTrigger
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker
import com.talderix.gooutdoors.workers.APIWorker
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.google.firebase.FirebaseApp
import org.junit.Before
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(AppTestRunner::class)
class DataSyncServiceTest {
    @get:Rule
    val server = StubServerRule()

    /** What the app's FirebaseInitProvider does on a device (Robolectric installs no providers). */
    @Before
    fun initFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /** The worker WorkManager would build through the app's worker factory, with these inputs. */
    private fun worker(className: String, data: Data = Data.EMPTY): CoroutineWorker {
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(
            UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            app.workerFactory, { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        return app.workerFactory.createWorker(app, className, params) as CoroutineWorker
    }

    @Ignore("The config load at start (GetConfigCoroutine) still throws under Robolectric, so the lookup has no API urls")
    @Test
    fun aLookedUpCustomerIsStoredWithItsDemographicsAndLicences() = runBlocking {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The config (with the API urls) arrives from the server on a background thread.
        repeat(100) {
            if (ConfigStore.globalConfig != null) return@repeat
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val component = EntryPoints.get(app, RealmListener::class.java) as AppComponent2
        val sync = component.dataSyncService.get() as DataSyncService

        val licenseService = component.customerLicenseService.get() as CustomerLicenseService
        // The lookup screen's call, then the sync it starts for the customer found.
        val found = licenseService.lookupCustomerAsync(CustomerLookupRequest(dateOfBirth = "1980-04-12", lastName = "Marsh", lastFourSSN = "0101")).await()
        val id = found?.customerId ?: 0
        assertEquals(1001, id)
        sync.syncNewCustomer(id, true, "APIWorker_LicenseLookupTag")
        // The runs syncNewCustomer enqueues for the customer modules, as WorkManager starts them.
        for (module in listOf(SyncCategory.CustomerDemographics, SyncCategory.CustomerLicenses)) {
            val data = workDataOf(
                "ModuleID" to module.name, "CustomerIdsArray" to intArrayOf(id),
                "ShowSyncBanner" to true, "Trigger" to SyncTrigger.OnRequest.name,
            )
            val result = worker(APIWorker::class.java.name, data).doWork()
            assertEquals(module.name, true, result.outputData.getBoolean("Success", false))
        }

        val dataManager = component.dataManager.get() as DataManager
        val customer = dataManager.getCustomerByID(id)!!
        assertEquals("Ada Marsh", customer.getName())
        assertEquals(listOf("ABC1234"), customer.customerVehicles.map { it.plateNumber })
        assertEquals(1, dataManager.realmManager.getAll(com.talderix.gooutdoors.models.Customer::class).size)
        assertEquals(listOf("L1001-2024", "F1001-2024"), dataManager.getCustomerLicenseByCID(id).licenses.map { it.getLicenseNumber() })
    }

    @Test
    fun theAppsWorkerFactoryBuildsEachWorkerWithItsServices() {
        val api = worker(APIWorker::class.java.name) as APIWorker
        listOf(api.dataManager, api.licenseService, api.gameCheckService, api.wmaService, api.encryptionService,
            api.realmManager, api.dataSyncService).forEach { assertNotNull(it) }
        assertNotNull((worker(OfflineJobWorker::class.java.name) as OfflineJobWorker).dataManager)
        assertTrue(worker(OfflineSyncJobWorker::class.java.name) is OfflineSyncJobWorker)
        assertTrue(worker(OfflineGeoDatabaseSyncWorker::class.java.name) is OfflineGeoDatabaseSyncWorker)
    }
}
