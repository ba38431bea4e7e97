/*
 * Gives reflective read and write access to the description string of a HardCardLicense.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardLicenseDescriptionRef: MutablePropertyReference1Impl(HardCardLicense::class, "description", "getDescription()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardLicense).description
    }

    /**
     * Null throws here, since the cast is to a non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardLicense).description = (value as String)
    }
}
