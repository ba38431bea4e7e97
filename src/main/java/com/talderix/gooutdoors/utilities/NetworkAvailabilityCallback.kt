/*
 * Publishes through isConnected, which starts false, whether the active network is connected. Each
 * event is checked against connectivityManager.activeNetwork, so onAvailable posts true only after
 * connectivityManager is set.
 */
package com.talderix.gooutdoors.utilities

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.MainActivity

class NetworkAvailabilityCallback(val callback: MainActivity) : ConnectivityManager.NetworkCallback() {

    var connectivityManager: ConnectivityManager? = null
    val isConnected = MutableLiveData<Boolean>().apply { setValue(false) }

    override fun onAvailable(network: Network) {
        if (connectivityManager?.activeNetwork == network)
            isConnected.postValue(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // With connectivityManager unset, both checks see null, so onLost always posts false.
        if (connectivityManager?.activeNetwork != network &&
            connectivityManager?.activeNetwork != null) return
        isConnected.postValue(false)
    }
}
