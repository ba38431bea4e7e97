/*
 * Shows a short toast announcing the synced config, then has the hosting MainActivity launch its
 * sync coroutine; needs the main thread and an attached fragment.
 */
package app.home

import android.widget.Toast
import com.talderix.gooutdoors.MainActivity

class ConfigSyncedNotifier(
    private val owner: DebugSettingsFragment
) {
    suspend fun invoke(){
        Toast.makeText(
            owner.requireContext(),
            "Latest Config Synced",
            Toast.LENGTH_SHORT
        ).show()
        (owner.activity as MainActivity).launchSyncCoroutine()
    }
}
