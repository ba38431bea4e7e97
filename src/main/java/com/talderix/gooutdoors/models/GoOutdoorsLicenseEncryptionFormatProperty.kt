/*
 * Lets code get or set the encryptionFormat string of GoOutdoorsLicenseSettings, which may be
 * null.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val GoOutdoorsLicenseEncryptionFormatProperty: KMutableProperty1<GoOutdoorsLicenseSettings, String?> =
        GoOutdoorsLicenseSettings::encryptionFormat
