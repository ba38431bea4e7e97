/*
 * Reads and writes UpdateInformation.platform as an untyped property reference backed by one
 * shared instance.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes UpdateInformation.platform directly
class `UpdateInformationPlatformAccessor` constructor(): MutablePropertyReference1Impl(UpdateInformation::class, "platform", "getPlatform()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as UpdateInformation).platform

    /**
     * Both casts run before the assignment, so a wrong receiver or a null value throws and the
     * field is left unchanged.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UpdateInformation).platform = value as String
    }

    companion object { @JvmField val INSTANCE = `UpdateInformationPlatformAccessor`() }
}
