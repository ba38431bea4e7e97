/*
 * Wraps WMAEventsSettings.offlineCheckOutConf, a String, as a mutable property reference; get
 * returns the field and set casts the value back to String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object OfflineCheckOutConfProperty : MutablePropertyReference1Impl(
    WMAEventsSettings::class, "offlineCheckOutConf", "getOfflineCheckOutConf()Ljava/lang/String;"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as WMAEventsSettings).offlineCheckOutConf
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEventsSettings).offlineCheckOutConf = value as kotlin.String
    }
}
