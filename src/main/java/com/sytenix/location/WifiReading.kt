package com.sytenix.location

import com.sytenix.internal.jni.CoreWifiReading
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A Wi-Fi reading provides the signal strength of a Wi-Fi access point.
 *
 * @property coreWifiReading The internal core Wi-Fi reading value.
 *
 * @property bssid The BSSID is a unique [identifier][Long] associated with the [Wi-Fi access point][WifiReading]
 * that has the signal strength indicated by [rssi].
 *
 * @property rssi The [received signal strength indicator][Int] of the [radio signal][WifiReading],
 * expressed in dBm. The received signal strength gives the approximate distance from the position of the user.
 */
public class WifiReading(internal val coreWifiReading: CoreWifiReading) {

    /**
     * Creates a wifi reading with parameters [bssid] and [rssi].
     */
    public constructor(bssid: Long, rssi: Int) : this(CoreWifiReading(bssid, rssi))

    /**
     * Wraps a core reading through the primary constructor, which keeps the core value as given.
     */
    internal object Factory : WrappingFactory<CoreWifiReading, WifiReading>(::WifiReading)

    /**
     * Both values are read from the core reading on every access rather than stored here, so they
     * always match it.
     */
    internal val bssid: Long get() = coreWifiReading.bssid

    internal val rssi: Int get() = coreWifiReading.rssi
}
