/*
 * Reflective get and set for HardCardSettings.licenseBack, a non-null String field.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object LicenseBackProperty : MutablePropertyReference1Impl(
    HardCardSettings::class,
    "licenseBack",
    "getLicenseBack()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HardCardSettings).licenseBack

    /**
     * The cast runs before the assignment, so a bad value leaves licenseBack as it was.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as HardCardSettings).licenseBack = value as String
    }

}
