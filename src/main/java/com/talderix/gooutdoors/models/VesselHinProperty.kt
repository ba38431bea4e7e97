/*
 * A singleton property reference for the HIN field of a Vessel, read through the getter getHIN.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class VesselHinProperty : MutablePropertyReference1Impl(Vessel::class, "HIN", "getHIN()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as Vessel).HIN
    }

    /**
     * A null value fails the non-null String cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Vessel).HIN = value as String
    }

    companion object {
        @JvmField
        val INSTANCE = VesselHinProperty()
    }
}
