/*
 * Singleton KMutableProperty1 forwarding every call to
 * GoOutdoorsGameCheckSettings::exemptHunterReport, a nullable ExemptHunterReport.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object GoOutdoorsGameCheckSettingsExemptHunterReportProperty : KMutableProperty1<GoOutdoorsGameCheckSettings, ExemptHunterReport?> by (GoOutdoorsGameCheckSettings::exemptHunterReport)
