/*
 * Exposes ReportsConfig's nullable orderId ReportParameter as a mutable property reference on its
 * companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val ReportsConfig.Companion.ReportsConfigOrderIdProperty: KMutableProperty1<ReportsConfig, ReportParameter?>
    get() = ReportsConfig::orderId
