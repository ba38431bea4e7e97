/*
 * Unbound reference on License; calling it reads that license's licenseTermTypeID.
 */
package com.talderix.gooutdoors.models

val licenseTermTypeIDProperty = License::licenseTermTypeID
