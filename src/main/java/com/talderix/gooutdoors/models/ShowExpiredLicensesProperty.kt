package com.talderix.gooutdoors.models

/**
 * Reference to the [GoOutdoorsLicenseSettings.showExpiredLicenses] property.
 */
public val ShowExpiredLicensesProperty = GoOutdoorsLicenseSettings::showExpiredLicenses
