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
