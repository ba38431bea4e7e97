/*
 * Gives read and write access to WMAEventsSettings.offlineCheckInConf through a property-reference
 * object; both accessors cast the receiver, so any other receiver type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to WMAEventsSettings.offlineCheckInConf.
object WMAEventsSettingsOfflineCheckInConfProperty :
    MutablePropertyReference1Impl(
        WMAEventsSettings::class.java,
        "offlineCheckInConf",
        "getOfflineCheckInConf()Ljava/lang/String;",
        0
    ) {

    override fun get(receiver: Any?): Any? {
        return (receiver as WMAEventsSettings).offlineCheckInConf
    }

    /**
     * Null is stored as is, and a non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEventsSettings).offlineCheckInConf = value as String?
    }
}
