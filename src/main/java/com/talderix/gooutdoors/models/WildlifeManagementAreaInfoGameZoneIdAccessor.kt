/*
 * Provides get and set for the gameZoneId string of WildlifeManagementAreaInfo through INSTANCE,
 * casting the untyped receiver and value on each call.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes WildlifeManagementAreaInfo.gameZoneId directly
class `WildlifeManagementAreaInfoGameZoneIdAccessor` constructor(): MutablePropertyReference1Impl(WildlifeManagementAreaInfo::class, "gameZoneId", "getGameZoneId()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as WildlifeManagementAreaInfo).gameZoneId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WildlifeManagementAreaInfo).gameZoneId = value as String
    }

    /**
     * Created once when the companion object initializes and shared by all callers.
     */
    companion object { @JvmField val INSTANCE = `WildlifeManagementAreaInfoGameZoneIdAccessor`() }
}
