package com.talderix.gooutdoors.utilities

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.L_2
import network.ConnectivityListener

class NetworkAvailabilityCallback(val callback: ConnectivityListener) : ConnectivityManager.NetworkCallback() {

    var connectivityManager: ConnectivityManager? = null
    val isConnected = L_2<Boolean>().apply { k(false) }

    override fun onAvailable(network: Network) {
        // Only the active network counts. Until connectivityManager is set, availability is
        // ignored.
        if (connectivityManager?.activeNetwork == network)
            isConnected.i(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Stays connected while another network is active. Clears when the lost network was active
        // or none remains.
        if (connectivityManager?.activeNetwork != network &&
            connectivityManager?.activeNetwork != null) return
        isConnected.i(false)
    }
}
