/*
 * Exposes Config's nullable reportViolation as a mutable property reference on its companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val Config.Companion.ConfigReportViolationProperty: KMutableProperty1<Config, ReportViolation?>
    get() = Config::reportViolation
