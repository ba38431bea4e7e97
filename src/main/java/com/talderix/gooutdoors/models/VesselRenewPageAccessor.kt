/*
 * Mutable property reference to Urls.vesselRenewPage, reading and writing it after casting the
 * untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object VesselRenewPageAccessor: MutablePropertyReference1Impl(Urls::class, "vesselRenewPage", "getVesselRenewPage()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as Urls).vesselRenewPage

    /**
     * Null or non-String values throw on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).vesselRenewPage = value as String
    }
}
