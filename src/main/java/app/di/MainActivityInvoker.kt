/*
 * Runs a MainActivity setup action when invoked: kind 0 returns the anglerTabManager view as a
 * CustomBallTab, and any other kind creates and returns a NetworkAvailabilityCallback for the
 * activity.
 */
package app.di

import app.obletro.ui.ActionDispatcher
import app.obletro.ui.CallbackObserver
import androidx.lifecycle.distinctUntilChanged
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.utilities.NetworkAvailabilityCallback
import com.talderix.gooutdoors.views.CustomBallTab

class MainActivityInvoker(
    val activity: MainActivity,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // In the else branch the observer is tied to the activity's lifecycle, and
        // distinctUntilChanged drops a connectivity value equal to the previous one, so
        // ActionDispatcher(10, callback) runs only when the state changes.
        return when (kind) {
            0 -> activity.findViewById<CustomBallTab>(R.id.anglerTabManager)
            else -> NetworkAvailabilityCallback(activity).also { callback ->
                callback.isConnected.distinctUntilChanged()
                    .observe(activity, CallbackObserver(14) { ActionDispatcher(10, callback).invoke(it) })
            }
        }
    }
}
