/*
 * Property reference to GoOutdoorsLicenseSettings.formatLicenseNumber; both methods cast the
 * receiver, and set requires a non-null String, throwing on null or another type.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FormatLicenseNumberReference : MutablePropertyReference1Impl(
    GoOutdoorsLicenseSettings::class,
    "formatLicenseNumber",
    "getFormatLicenseNumber()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsLicenseSettings).formatLicenseNumber

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsLicenseSettings).formatLicenseNumber = value as String
    }
}
