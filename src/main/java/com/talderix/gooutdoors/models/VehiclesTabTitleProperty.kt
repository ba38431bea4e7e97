/*
 * Yields a writable reflective reference to GoOutdoorsLicenseSettings.vehiclesTabTitle, the same
 * for every receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val GoOutdoorsLicenseSettings.`VehiclesTabTitleProperty`: KMutableProperty1<GoOutdoorsLicenseSettings,
    String>
  get()  =  GoOutdoorsLicenseSettings::vehiclesTabTitle
