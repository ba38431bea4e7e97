/*
 * Reacts to connectivity coming back: after a one-second pause it logs if logging is enabled, and
 * if the network is up it launches StartupRunnerCoroutine on IO and SyncBarCoroutine on Main.
 */
package app.di

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InternetRestoredTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
            Log.i(activity.tag, "onInternetOn")
        }
        if (activity.isNetworkAvailable()) {
            // Both jobs go into the activity's lifecycle scope rather than the scope passed in, so
            // they are bound to the activity's lifecycle, not the caller's.
            activity.lifecycleScope.launch(Dispatchers.IO, block = StartupRunnerCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
            activity.lifecycleScope.launch(Dispatchers.Main, block = SyncBarCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
        }
    }

}
