package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object VesselRenewPageAccessor: q_2(Urls::class.java, "vesselRenewPage", "getVesselRenewPage()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as Urls).vesselRenewPage

    /**
     * The string isn't validated, and a null value throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).vesselRenewPage = value as String
    }
}
