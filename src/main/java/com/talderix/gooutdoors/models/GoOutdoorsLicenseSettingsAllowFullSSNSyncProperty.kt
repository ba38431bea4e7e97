/*
 * Exposes GoOutdoorsLicenseSettings' allowFullSSNSync flag as a mutable property reference on its
 * companion object.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val GoOutdoorsLicenseSettings.Companion.GoOutdoorsLicenseSettingsAllowFullSSNSyncProperty: KMutableProperty1<GoOutdoorsLicenseSettings, Boolean>
    get() = GoOutdoorsLicenseSettings::allowFullSSNSync
