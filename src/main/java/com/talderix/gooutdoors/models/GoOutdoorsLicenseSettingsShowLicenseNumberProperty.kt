/*
 * Singleton KMutableProperty1 forwarding every call to the Boolean
 * GoOutdoorsLicenseSettings::showLicenseNumber property.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object GoOutdoorsLicenseSettingsShowLicenseNumberProperty : KMutableProperty1<GoOutdoorsLicenseSettings, Boolean> by (GoOutdoorsLicenseSettings::showLicenseNumber)
