/*
 * Exposes the optional hardCardSettings of GoOutdoorsLicenseSettings as an untyped mutable
 * property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsLicenseSettingsHardCardSettingsRef: MutablePropertyReference1Impl(GoOutdoorsLicenseSettings::class, "hardCardSettings", "getHardCardSettings()Lcom/talderix/gooutdoors/models/HardCardSettings;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsLicenseSettings).hardCardSettings
    }

    /**
     * Because the cast is nullable, passing null removes the settings; a value of any other type
     * throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsLicenseSettings).hardCardSettings = (value as HardCardSettings?)
    }
}
