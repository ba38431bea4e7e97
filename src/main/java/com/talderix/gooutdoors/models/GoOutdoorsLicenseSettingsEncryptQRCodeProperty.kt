/*
 * Mutable property reference for GoOutdoorsLicenseSettings.encryptQRCode. get returns the flag as
 * a Boolean, and set needs a non-null Boolean value, otherwise the cast fails.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsLicenseSettingsEncryptQRCodeProperty : MutablePropertyReference1Impl(
    GoOutdoorsLicenseSettings::class,
    "encryptQRCode",
    "getEncryptQRCode()Z"
) {
    override fun get(receiver: Any?): Boolean {
        return (receiver as GoOutdoorsLicenseSettings).encryptQRCode
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsLicenseSettings).encryptQRCode = value as Boolean
    }
}
