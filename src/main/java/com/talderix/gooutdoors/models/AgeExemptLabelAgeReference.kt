package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Exposes GoOutdoorsLicenseSettings.ageExemptLabelAge as a singleton mutable property reference;
 * name, get and set are written out, every other member is delegated.
 */
internal object AgeExemptLabelAgeReference :
    KMutableProperty1<GoOutdoorsLicenseSettings, Int> by GoOutdoorsLicenseSettings::ageExemptLabelAge {
    override val name: String
        get() = "ageExemptLabelAge"

    override fun get(receiver: GoOutdoorsLicenseSettings): Int = receiver.ageExemptLabelAge

    override fun set(receiver: GoOutdoorsLicenseSettings, value: Int) {
        receiver.ageExemptLabelAge = value
    }
}
