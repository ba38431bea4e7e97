/*
 * Holds a property reference to Urls's getCustomerLicense, usable as a getter.
 */
package com.talderix.gooutdoors.models

val UrlsGetCustomerLicenseProperty = Urls::getCustomerLicense
