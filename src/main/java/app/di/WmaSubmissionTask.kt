/*
 * Hands offline WMA submission handling to the activity's WMA service, passing the activity along.
 */
package app.di

import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.CoroutineScope

class WmaSubmissionTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.wmaService.handleOfflineWMASubmission(activity)
    }
}
