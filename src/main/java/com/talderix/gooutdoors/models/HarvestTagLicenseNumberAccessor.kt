/*
 * A mutable property reference for HarvestTag.licenseNumber, which is a String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HarvestTagLicenseNumberAccessor : MutablePropertyReference1Impl(
    HarvestTag::class.java,
    "licenseNumber",
    "getLicenseNumber()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestTag).licenseNumber
    }


    /**
     * The number is kept as a String, so leading zeros survive, and null fails the !! check.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).licenseNumber = (value as String?)!!
    }
}
