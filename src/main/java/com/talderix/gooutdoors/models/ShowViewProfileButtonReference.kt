/*
 * Exposes GoOutdoorsLicenseSettings.showViewProfileButton as a singleton mutable property
 * reference; get and set read and write the flag directly, other members delegated.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal object ShowViewProfileButtonReference :
    KMutableProperty1<GoOutdoorsLicenseSettings, Boolean> by GoOutdoorsLicenseSettings::showViewProfileButton {
    override val name: String
        get() = "showViewProfileButton"

    override fun get(receiver: GoOutdoorsLicenseSettings): Boolean = receiver.showViewProfileButton

    override fun set(receiver: GoOutdoorsLicenseSettings, value: Boolean) {
        receiver.showViewProfileButton = value
    }
}
