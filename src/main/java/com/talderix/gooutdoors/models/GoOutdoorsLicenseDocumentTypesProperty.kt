/*
 * Unbound reference to documentTypesWithStateField; pass a GoOutdoorsLicenseSettings to read it.
 */
package com.talderix.gooutdoors.models

val GoOutdoorsLicenseDocumentTypesProperty = GoOutdoorsLicenseSettings::documentTypesWithStateField
