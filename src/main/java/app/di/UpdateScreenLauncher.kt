/*
 * Switches the activity to the update notice screen, titling it Update and passing the update's
 * priority as the mode argument.
 */
package app.di

import android.os.Bundle
import app.home.UpdateNoticeFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.UpdateInformation
import kotlinx.coroutines.CoroutineScope

class UpdateScreenLauncher(private val activity: MainActivity, private val information: UpdateInformation) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setAppTitle("Update")
        val priority = information.priority
        val updateNoticeFragment = UpdateNoticeFragment()
        var bundle = Bundle()
        // The fragment gets the raw ordinal, so reordering PriorityLevel changes which mode it
        // receives.
        bundle.putInt("mode", priority.ordinal)
        updateNoticeFragment.arguments = bundle
        activity.showFragment(updateNoticeFragment)
    }
}
