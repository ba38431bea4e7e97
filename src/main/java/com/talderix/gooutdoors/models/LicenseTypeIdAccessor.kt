/*
 * Mutable property reference to the Int field HarvestRecord.licenseTypeId.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LicenseTypeIdAccessor: MutablePropertyReference1Impl(HarvestRecord::class, "licenseTypeId", "getLicenseTypeId()I") {
    override fun get(receiver: Any?): Any? = (receiver as HarvestRecord).licenseTypeId

    /**
     * Any Number is narrowed with toInt, so a Long 7L stores 7; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestRecord).licenseTypeId = (value as Number).toInt()
    }
}
