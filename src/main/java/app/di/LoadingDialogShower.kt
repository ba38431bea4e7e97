/*
 * Coroutine block whose only work is showing the activity's loading dialog; the scope passed in is
 * unused.
 */
package app.di

import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.CoroutineScope

class LoadingDialogShower(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingDialog.show()
    }
}
