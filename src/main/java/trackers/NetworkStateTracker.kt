package trackers

import W0.u_2
import android.net.ConnectivityManager
import solmetor.a_2
import g1.j_2
import g1.k_2

object NetworkStateTracker {
    @JvmField
    val TAG: String = u_2.f("NetworkStateTracker")

    @JvmStatic
    fun getNetworkState(connectivityManager: ConnectivityManager): a_2 {
        val actInfo = connectivityManager.activeNetworkInfo
        val isConnected = actInfo != null && actInfo.isConnected
        // Argument order is connected, validated, metered, not roaming.
        return a_2(
            isConnected,
            getValidatedState(connectivityManager),
            connectivityManager.isActiveNetworkMetered,
            actInfo != null && !actInfo.isRoaming
        )
    }

    // Capability 16 is NET_CAPABILITY_VALIDATED; a missing permission counts as not validated.
    private fun getValidatedState(connectivityManager: ConnectivityManager): Boolean {
        return try {
            val network = k_2.a(connectivityManager)
            val capabilities = j_2.a(connectivityManager, network)
            capabilities != null && j_2.b(capabilities, 16)
        } catch (e: SecurityException) {
            // Logged and swallowed so state reads never fail here.
            u_2.d().c(TAG, "Unable to validate active network", e)
            false
        }
    }
}
