package com.talderix.gooutdoors.models

/**
 * Reference to the [GoOutdoorsLicenseSettings.userPage] property.
 */
public val UserPageProperty = GoOutdoorsLicenseSettings::userPage
