/*
 * Builds a WorkManager NetworkState snapshot from a ConnectivityManager, with flags for connected,
 * validated, metered and not roaming. The validated flag comes from the active network's
 * capabilities, and any SecurityException is logged under TAG.
 */
package trackers

import androidx.work.Logger
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.utils.getActiveNetworkCompat

object NetworkStateTracker {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    @JvmStatic
    fun getNetworkState(connectivityManager: ConnectivityManager): NetworkState {
        val actInfo = connectivityManager.activeNetworkInfo
        // Null active network info counts as disconnected.
        val isConnected = actInfo != null && actInfo.isConnected
        // The last flag is false when there is no active network info, so an absent network is
        // never reported as not roaming.
        return NetworkState(
            isConnected,
            getValidatedState(connectivityManager),
            connectivityManager.isActiveNetworkMetered,
            actInfo != null && !actInfo.isRoaming
        )
    }

    // A missing permission counts as not validated.
    private fun getValidatedState(connectivityManager: ConnectivityManager): Boolean {
        return try {
            val network = connectivityManager.getActiveNetworkCompat()
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Null capabilities give false.
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: SecurityException) {
            Logger.get().error(TAG, "Unable to validate active network", e)
            false
        }
    }
}
