/*
 * Exposes GoOutdoorsLicenseSettings.showHardCardDOB as a mutable property reference: set casts to
 * a non-null Boolean, so passing null throws instead of clearing the flag.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsLicenseSettingsShowHardCardDobProperty : MutablePropertyReference1Impl(
    GoOutdoorsLicenseSettings::class.java, "showHardCardDOB", "getShowHardCardDOB()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsLicenseSettings).showHardCardDOB
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsLicenseSettings).showHardCardDOB = value as Boolean
    }
}
