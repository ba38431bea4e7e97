/*
 * Exposes the ipAddress of a SaveHarvestRecordRequest as a mutable property reference. One shared
 * instance is kept in INSTANCE.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class SaveHarvestRecordIpAddressReference : MutablePropertyReference1Impl(
        SaveHarvestRecordRequest::class.java, "ipAddress", "getIpAddress()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as SaveHarvestRecordRequest).ipAddress
    }

    /**
     * The value must be a non-null String. Any other value fails the cast before ipAddress is
     * written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveHarvestRecordRequest).ipAddress = value as String
    }

    companion object {
        @JvmField
        val INSTANCE = SaveHarvestRecordIpAddressReference()
    }
}
