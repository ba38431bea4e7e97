package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardLicenseTypeProperty : MutablePropertyReference1Impl(
    HardCardLicense::class,
    "licenseType",
    "getLicenseType()I"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardLicense).licenseType
    }

    /**
     * Any Number is accepted and narrowed with toInt, so a Long 3L stores 3; null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardLicense).licenseType = (value as Number).toInt()
    }
}
