/*
 * Exposes licenseNumberTitle of GoOutdoorsLicenseSettings as a mutable property reference whose
 * get and set take untyped arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GoOutdoorsLicenseNumberTitleProperty : MutablePropertyReference1Impl(
    GoOutdoorsLicenseSettings::class,
    "licenseNumberTitle",
    "getLicenseNumberTitle()Ljava/lang/String;",
) {
    public override fun get(receiver: Any?): Any? =
        (receiver as GoOutdoorsLicenseSettings).licenseNumberTitle

    /**
     * The value must be a non-null String; null or any other type fails the cast and throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as GoOutdoorsLicenseSettings).licenseNumberTitle = `value` as String
    }
}
