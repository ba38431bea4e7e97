/*
 * Drives the app's data sync against the stub server. startApp brings the app up, and services
 * come from the Hilt singleton component. Workers are built by hand through the app's worker
 * factory and run with doWork in place of WorkManager. The tests cover a customer lookup followed
 * by its module syncs, a form configuration sync and form validity, a start with the server
 * stopped and then restarted, and the factory's injection of services into each worker type.
 */
package com.talderix.gooutdoors.services

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.di.SingletonComponentImpl
import app.migration.RealmListener
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.deviceWithoutBiometrics
import com.talderix.gooutdoors.lookUpCustomer
import com.talderix.gooutdoors.waitFor
import app.home.HomeFragment
import app.license.PageEventData
import app.license.LicenseListFragment
import com.talderix.gooutdoors.tapCentre
import com.google.gson.JsonParser
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormType
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.models.SyncTrigger
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker
import com.talderix.gooutdoors.workers.APIWorker
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.google.firebase.FirebaseApp
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(AppTestRunner::class)
class DataSyncServiceTest {
    @get:Rule
    val server = StubServerRule()

    /** What the app's FirebaseInitProvider does on a device (Robolectric installs no providers). */
    @Before
    fun initFirebase() {
        // FirebaseApp.getInstance, which the analytics and remote-config accessors call, needs
        // this default app to exist before the app or a worker reaches them.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    /**
     * A getter, so each use reads the application Robolectric holds for the current test; the cast
     * fails if the runner did not start MainApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /** The worker WorkManager would build through the app's worker factory, with these inputs. */
    private fun worker(className: String, data: Data = Data.EMPTY): CoroutineWorker {
        // A future already completed with null, handed out by both updater callbacks below, so a
        // worker's progress or foreground update finishes at once instead of waiting on
        // WorkManager.
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        // A random id, no tags, the first attempt and generation 0, with fresh single-thread
        // executors for background work and the task executor, then the progress and foreground
        // updaters.
        val params = WorkerParameters(
            UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            app.workerFactory, { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        // The factory resolves the class name to a worker with its injected services; the cast
        // assumes a CoroutineWorker, so callers can run doWork directly without any scheduling.
        return app.workerFactory.createWorker(app, className, params) as CoroutineWorker
    }

    @Test
    fun aLookedUpCustomerIsStoredWithItsDemographicsAndLicences() = runBlocking {
        startApp()
        // The component is reached through the RealmListener entry point and cast to
        // SingletonComponentImpl to get at its providers; each get() returns the instance the app
        // itself uses.
        val component = EntryPoints.get(app, RealmListener::class.java) as SingletonComponentImpl
        val sync = component.dataSyncService.get() as DataSyncService
        val licenseService = component.customerLicenseService.get() as CustomerLicenseService
        // The lookup screen's call, then the sync it starts for the customer found.
        val found = licenseService.lookupCustomerAsync(CustomerLookupRequest(dateOfBirth = "1980-04-12", lastName = "Marsh", lastFourSSN = "0101")).await()
        // A null lookup result becomes 0, so the next assertion fails as 1001 against 0 rather
        // than with a null error.
        val id = found?.customerId ?: 0
        assertEquals(1001, id)
        sync.syncNewCustomer(id, true, "APIWorker_LicenseLookupTag")
        // The runs syncNewCustomer enqueues for the customer modules, as WorkManager starts them.
        for (module in listOf(SyncCategory.CustomerDemographics, SyncCategory.CustomerLicenses)) {
            // One run per module, demographics before licences, each carrying only this customer's
            // id in an int array.
            val data = workDataOf(
                "ModuleID" to module.name, "CustomerIdsArray" to intArrayOf(id),
                "ShowSyncBanner" to true, "Trigger" to SyncTrigger.OnRequest.name,
            )
            val result = worker(APIWorker::class.java.name, data).doWork()
            // The module name is the assertion message, so a failure names the module whose run
            // did not report Success; a missing key reads as false.
            assertEquals(module.name, true, result.outputData.getBoolean("Success", false))
        }

        val dataManager = component.dataManager.get() as DataManager
        // The name comes from the demographics run and the licences from the licence run; exactly
        // one stored Customer shows that the lookup and the sync did not add a second record for
        // 1001.
        val customer = dataManager.getCustomerByID(id)!!
        assertEquals("Ada Marsh", customer.getName())
        assertEquals(listOf("ABC1234"), customer.customerVehicles.map { it.plateNumber })
        assertEquals(1, dataManager.realmManager.getAll(com.talderix.gooutdoors.models.Customer::class).size)
        assertEquals(listOf("L1001-2024", "F1001-2024"), dataManager.getCustomerLicenseByCID(id).licenses.map { it.getLicenseNumber() })
    }

    @Test
    fun formsSyncedFromTheServerAreValidUntilTheirInactiveDate() = runBlocking {
        startApp()
        val dataManager = (EntryPoints.get(app, RealmListener::class.java) as SingletonComponentImpl).dataManager.get() as DataManager
        // Form ids 1 and 10 go through the same APIWorker path, under the FormConfiguration
        // module.
        val data = workDataOf("ModuleID" to SyncCategory.FormConfiguration.name, "FormIdsArray" to intArrayOf(1, 10), "Trigger" to SyncTrigger.OnRequest.name)
        assertEquals(true, worker(APIWorker::class.java.name, data).doWork().outputData.getBoolean("Success", false))
        assertEquals("Deer Harvest Report", dataManager.getGameCheckFormsById(1)?.formInformation?.formType?.name)
        assertTrue(dataManager.formIsValid(1))
        // A null form id is treated as valid.
        assertTrue(dataManager.formIsValid(null))
        // A form never synced (no seed form; the launch sync stores the harvest category's), and one past its inactive date.
        assertFalse(dataManager.formIsValid(4))
        // Form 5 is written straight into storage rather than synced, so only its 2020
        // inactiveDate can make formIsValid false here.
        dataManager.addOrUpdateGameCheckForms(listOf(GetFormConfigurationResponse(FormInformation(FormType().apply { formID = 5; inactiveDate = "2020-01-01T00:00:00" }), 0)))
        assertFalse(dataManager.formIsValid(5))
    }

    /** A start with the server down (the phone online) reaches home on what it stored; once the server is back, the next start syncs. */
    @Test
    fun aStartWithTheServerDownShowsTheStoredLicencesAndTheNextSyncs() {
        deviceWithoutBiometrics()
        val first = startApp()
        lookUpCustomer(first, "Marsh", "04", "12", "1980", "0101")
        // Polls until both of Marsh's licences are stored, so the server stops only after the
        // first start's sync has finished.
        waitFor("Marsh's licences") { first.dataManager.getCustomerLicenseByCID(1001).licenses.size == 2 }
        // Only the server stops; the device still counts as online, so the second start meets
        // failing requests instead of an offline check.
        server.server.stop()
        val second = startApp()
        // Home is shown straight away from stored data, with no successful sync behind this start.
        assertTrue(second.currentFragment is HomeFragment)
        // Licenses lists Marsh, whose page lists the two stored licences.
        tapCentre(second.requireViewById(R.id.homePageTile1))
        // The first row is Marsh, the only customer stored.
        tapCentre((second.currentFragment as LicenseListFragment).binding.recyclerView.getChildAt(0))
        waitFor("Marsh's licence page") { (second.currentFragment as? PageEventData)?.binding?.recyclerView?.adapter?.itemCount == 2 }
        // The server is back with a new licence of Marsh's: the next start fetches it.
        server.start { seed ->
            seed.getAsJsonArray("customers")[0].asJsonObject.getAsJsonArray("licenses").add(JsonParser.parseString("""{"description": "Saltwater Fishing License", "licenseNumber": "S1001-2026", "displayOnMobile": true}"""))
        }
        // The seed change runs before the server restarts, so this start can only reach three
        // licences by syncing the new one.
        val third = startApp()
        waitFor("the new licence") { third.dataManager.getCustomerLicenseByCID(1001).licenses.size == 3 }
    }

    @Test
    fun theAppsWorkerFactoryBuildsEachWorkerWithItsServices() {
        // Each worker is built with empty input; non-null services show the factory injected them,
        // while the three map workers only have to come out as their own classes.
        val api = worker(APIWorker::class.java.name) as APIWorker
        listOf(api.dataManager, api.licenseService, api.gameCheckService, api.wmaService, api.encryptionService,
            api.realmManager, api.dataSyncService).forEach { assertNotNull(it) }
        assertNotNull((worker(OfflineJobWorker::class.java.name) as OfflineJobWorker).dataManager)
        assertTrue(worker(OfflineSyncJobWorker::class.java.name) is OfflineSyncJobWorker)
        assertTrue(worker(OfflineGeoDatabaseSyncWorker::class.java.name) is OfflineGeoDatabaseSyncWorker)
    }
}
