/*
 * Unbound reference; calling it with Urls reads licenseHomePage.
 */
package com.talderix.gooutdoors.models

val urlsLicenseHomePageProperty = Urls::licenseHomePage
