/*
 * Fetches update information, refreshes the side menu on the main thread, and opens the update
 * notice screen for a compatible update whose priority ranks above Medium.
 */
package app.di

import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.PriorityLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateCheckTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updateInfo = activity.appVersionService.getUpdateInfo(true)
        // The side menu offers a found update (or drops one no longer stored).
        withContext(Dispatchers.Main) { activity.setupSideMenu() }
        if (updateInfo != null && updateInfo.isCompatible) {
            val priority = updateInfo.priority
            val priorityLevel = PriorityLevel.Medium
            // PriorityLevel compares by declaration order, so a Medium update does not open the
            // screen; only levels declared after Medium do.
            if (priority.compareTo(priorityLevel) > 0) {
                activity.lifecycleScope.launch(Dispatchers.Main, block = UpdateScreenLauncher(activity, updateInfo))
            }
        }
    }
}
