/*
 * Runs as a suspend block that MainActivity can launch in a coroutine scope when the connection
 * drops. After a short wait it logs the event, but only when both logging switches allow it. If
 * the network is still unavailable, it slides the sync bar out with an empty callback and then
 * rebuilds the side menu.
 */
package app.di

import android.util.Log
import app.listeners.SyncBarAction
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.views.SyncBarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InternetOffCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 100 ms and then checks connectivity again, so the sync bar only changes if the
        // network is still down.
        delay(100L)
        if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
            Log.i(activity.tag, "onInternetOff")
        }
        if (!activity.isNetworkAvailable()) {
            // The !! throws if the activity's current layout has no sync_view.
            val syncBarView: SyncBarView = activity.findViewById<SyncBarView>(R.id.sync_view)!!
            val callback: () -> Unit = {}
            syncBarView.transitionRunning = true
            syncBarView.slideOut(SyncBarAction(syncBarView, callback, 1))
            activity.setupSideMenu()
        }
    }
}
