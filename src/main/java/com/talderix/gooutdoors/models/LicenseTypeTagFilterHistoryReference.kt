/*
 * Exposes GoOutdoorsGameCheckSettings.licenseTypeTagFilterHistory as a singleton mutable property
 * reference; name, get and set are written against the field, all other members delegated.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal object LicenseTypeTagFilterHistoryReference :
    KMutableProperty1<GoOutdoorsGameCheckSettings, Boolean> by GoOutdoorsGameCheckSettings::licenseTypeTagFilterHistory {
    override val name: String
        get() = "licenseTypeTagFilterHistory"

    override fun get(receiver: GoOutdoorsGameCheckSettings): Boolean = receiver.licenseTypeTagFilterHistory

    override fun set(receiver: GoOutdoorsGameCheckSettings, value: Boolean) {
        receiver.licenseTypeTagFilterHistory = value
    }
}
