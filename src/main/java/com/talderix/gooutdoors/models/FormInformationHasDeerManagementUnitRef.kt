/*
 * Wraps FormInformation.hasDeerManagementUnit as a mutable property reference whose getter boxes
 * the flag and whose setter unboxes it.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormInformationHasDeerManagementUnitRef: MutablePropertyReference1Impl(FormInformation::class, "hasDeerManagementUnit", "getHasDeerManagementUnit()Z") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormInformation).hasDeerManagementUnit
    }

    /**
     * A value that is not a Boolean, including null, throws rather than defaulting to false.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormInformation).hasDeerManagementUnit = (value as Boolean)
    }
}
