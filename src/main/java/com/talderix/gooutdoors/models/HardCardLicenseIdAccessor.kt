/*
 * Untyped mutable property reference for HardCardLicense.licenseId; the receiver must be a
 * HardCardLicense and set needs a non-null Int, or a cast fails.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardLicenseIdAccessor : MutablePropertyReference1Impl(
    HardCardLicense::class,
    "licenseId",
    "getLicenseId()I",
) {
    override operator fun get(receiver: Any?): Any = (receiver as HardCardLicense).licenseId

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as HardCardLicense).licenseId = `value` as Int
    }
}
