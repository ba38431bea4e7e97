package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a core element for the reading.
 */
internal val WifiReading.coreElementForWifiReading: CoreElement
get() {
    // Built from the wrapped core reading on each access; the result is not kept.
    return CoreElement.fromWifiReading(coreWifiReading)
}
