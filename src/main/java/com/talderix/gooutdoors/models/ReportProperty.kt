/*
 * Mutable reflective reference to GoOutdoorsLicenseSettings' report property for get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val ReportProperty: KMutableProperty1<GoOutdoorsLicenseSettings, *> = GoOutdoorsLicenseSettings::report
