/*
 * A singleton mutable property reference to the Boolean showOrderDate of
 * GoOutdoorsLicenseSettings, matching the getter signature ending in Z.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsLicenseSettingsOrderDateAccessor : MutablePropertyReference1Impl(
    GoOutdoorsLicenseSettings::class,
    "showOrderDate",
    "getShowOrderDate()Z"
) {
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsLicenseSettings).showOrderDate
    /**
     * The value must be a non-null Boolean, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as GoOutdoorsLicenseSettings).showOrderDate = (value as Boolean) }
}
