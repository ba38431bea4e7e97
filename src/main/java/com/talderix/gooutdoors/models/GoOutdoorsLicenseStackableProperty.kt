/*
 * Property reference for GoOutdoorsLicenseSettings.displayStackableLicenses, a primitive boolean
 * flag per the Z descriptor.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsLicenseStackableProperty : MutablePropertyReference1Impl(
    GoOutdoorsLicenseSettings::class,
    "displayStackableLicenses",
    "getDisplayStackableLicenses()Z"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsLicenseSettings).displayStackableLicenses
    }

    /**
     * A null or non-Boolean value fails the cast and leaves the flag unchanged.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsLicenseSettings).displayStackableLicenses = value as Boolean
    }
}
