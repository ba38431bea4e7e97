/*
 * Runs periodic WiFi scans and publishes each batch of access-point readings through a state flow.
 * start checks, in order, that the WiFi service exists, that permissions are granted, that WiFi is
 * on and that scan throttling is off. It then registers this object as the receiver for
 * scan-result broadcasts and starts a timer that requests a scan every scanInterval milliseconds.
 * onReceive turns each result's BSSID into a Long and replaces the flow value. stop assumes start
 * succeeded, since unregistering a receiver that was never registered throws.
 */
package com.sytenix.internal.location.indoors

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.jni.CoreSensorType
import com.sytenix.location.WifiReading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant
import java.util.Timer
import java.util.TimerTask

@SuppressLint("MissingPermission") // The permission is checked in the start method
internal class WifiProvider(private val context: Context) : BroadcastReceiver() {

    private val wifiManager: WifiManager? by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }
    private val scanInterval: Long = 500L
    private var wifiScanTimer: Timer? = null
    private val wifiThrottlingActivatedMessage =
        "WiFi throttling is enabled. IndoorsLocationDataSource WiFi positioning is not activated."

    private val _wifiDataReceived = MutableStateFlow<WifiData?>(null)
    val wifiDataReceived: StateFlow<WifiData?>
        get() = _wifiDataReceived.asStateFlow()

    override fun onReceive(context: Context, intent: Intent) {
        val readings = mutableListOf<WifiReading>()
        // When the broadcast says results were not updated, an empty reading list is still
        // published.
        val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
        if (success) {
            wifiManager?.scanResults?.forEach { wifiScanResult ->
                // Results without a BSSID are skipped.
                val bssid = wifiScanResult.BSSID ?: return@forEach
                val longMac = BssidLongConverter.bssidToLong(bssid)
                // bssidToLong returns 0 for strings that do not have six colon-separated parts, so
                // such results are logged and dropped.
                if (longMac > 0) readings.add(WifiReading(longMac, wifiScanResult.level))
                else Log.e("WifiProvider", "Invalid mac address $longMac")
            }
        }
        // The timestamp is taken when the broadcast is handled.
        _wifiDataReceived.value = WifiData(Instant.now(), readings)
    }

    /**
     * Returns true only when background scans are unthrottled. API 28 always counts as throttled.
     * On API 29, the global setting must read 0, and a missing setting counts as throttled. API 30
     * and later ask WifiManager. Below 28 the result stays true.
     */
    private fun checkForWifiThrottlingDisabled(wifiManager: WifiManager): Boolean {
        var backgroundWifiScanDisabled = true
        val androidSdk = Build.VERSION.SDK_INT
        if (androidSdk == Build.VERSION_CODES.P) {
            backgroundWifiScanDisabled = false
        } else if (androidSdk == Build.VERSION_CODES.Q) {
            backgroundWifiScanDisabled = try {
                Settings.Global.getInt(
                    context.contentResolver,
                    "wifi_scan_throttle_enabled"
                ) == 0
            } catch (settingNotFound: Settings.SettingNotFoundException) {
                false
            }
        } else if (androidSdk >= Build.VERSION_CODES.R) {
            backgroundWifiScanDisabled = !wifiManager.isScanThrottleEnabled
        }
        return backgroundWifiScanDisabled
    }

    fun start(): Result<Unit> {
        if (wifiManager == null)
            return Result.failure(IllegalStateException("WiFi service is not available."))
        checkPermissions(CoreSensorType.WIFI, ArcGISEnvironment.applicationContext).getOrElse {
            return Result.failure(it)
        }
        if (wifiManager?.isWifiEnabled == false)
            return Result.failure(IllegalStateException("WiFi is deactivated."))
        if (wifiManager?.let { checkForWifiThrottlingDisabled(it) } == true) {
            // The receiver is registered only on this path, so stop after a failed start has
            // nothing to unregister.
            context.registerReceiver(this, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            val manager = wifiManager!!
            // The non-daemon timer requests the first scan immediately, then one every 500 ms at a
            // fixed rate.
            wifiScanTimer = Timer("WifiScanTimer", false).also { timer ->
                timer.scheduleAtFixedRate(object : TimerTask() {
                    @Suppress("DEPRECATION")
                    override fun run() {
                        manager.startScan()
                    }
                }, 0, scanInterval)
            }
        } else return Result.failure(IllegalStateException(wifiThrottlingActivatedMessage))
        return Result.success(Unit)
    }

    fun stop() {
        context.unregisterReceiver(this)
        wifiScanTimer?.cancel()
        // purge drops the cancelled task from the timer's queue.
        wifiScanTimer?.purge()
    }

    internal object BssidLongConverter {

        private const val MAC_ADDRESS_BYTE_LENGTH = 6
        private const val BITS_PER_BYTE = 8

        /**
         * Packs six hex octets big-endian into the low 48 bits. For example, "01:02:03:04:05:06"
         * gives 0x01 shl 40 plus down to 0x06, which is 1108152157446. Any other number of parts
         * yields 0.
         */
        fun bssidToLong(bssid: String): Long {
            val bssidBytes = bssid.split(":")
            var address: Long = 0
            if (bssidBytes.size == MAC_ADDRESS_BYTE_LENGTH) {
                for ((idx, segment) in bssidBytes.withIndex()) {
                    var segmentLong = segment.toLong(16)
                    // Shift to fit the byte position of the mac address.
                    segmentLong = segmentLong shl BITS_PER_BYTE * (MAC_ADDRESS_BYTE_LENGTH - 1 - idx)
                    address += segmentLong
                }
            }
            return address
        }
    }

    data class WifiData(val scanFinishedTimestamp: Instant, val wifiReadings: List<WifiReading>)
}
