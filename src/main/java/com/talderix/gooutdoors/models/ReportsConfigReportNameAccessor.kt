/*
 * Accesses a ReportsConfig's reportName; get may return null, while set requires a non-null
 * string.
 */
package com.talderix.gooutdoors.models

object ReportsConfigReportNameAccessor {
    fun get(obj: ReportsConfig): String? {
        return obj.reportName
    }
    fun set(obj: ReportsConfig, value: String) {
        obj.reportName = value
    }
}
