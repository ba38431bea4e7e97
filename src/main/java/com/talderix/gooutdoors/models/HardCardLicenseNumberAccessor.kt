/*
 * Exposes HardCardLicense.licenseNumber as a mutable property reference; get and set cast the
 * receiver to HardCardLicense.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object HardCardLicenseNumberAccessor : MutablePropertyReference1Impl(
    HardCardLicense::class.java,
    "licenseNumber",
    "getLicenseNumber()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardLicense).`licenseNumber`
    }

    /**
     * A null or non-String value fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardLicense).`licenseNumber` = value as String
    }
}
