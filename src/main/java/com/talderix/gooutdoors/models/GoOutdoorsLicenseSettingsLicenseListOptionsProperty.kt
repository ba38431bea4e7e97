/*
 * Unbound reference reading licenseListOptions from a GoOutdoorsLicenseSettings instance.
 */
package com.talderix.gooutdoors.models

val goOutdoorsLicenseSettingsLicenseListOptionsProperty = GoOutdoorsLicenseSettings::licenseListOptions
