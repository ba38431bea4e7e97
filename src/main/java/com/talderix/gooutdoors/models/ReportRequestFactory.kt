/*
 * Builds a CustomerReportRequest from a ReportsConfig. It normalizes the report name, seeds a
 * parameter map from the config's customer, order and quota hunt app id entries, and attaches the
 * config itself.
 */
package com.talderix.gooutdoors.models

object ReportRequestFactory {

    fun create(reportConfig: ReportsConfig): CustomerReportRequest {
        return CustomerReportRequest().apply {
            // A name with no '/' gets one prepended ("summary" becomes "/summary"). A name with
            // '/' anywhere is kept as is, and a null name becomes "".
            reportName = if(reportConfig.reportName?.contains('/') == false) "/${reportConfig.reportName}" else reportConfig.reportName ?: ""
            val mapOfParameters = mutableMapOf<String, String>()
        
            //required parameters start empty, the others use the default set on the config or "0"

            reportConfig.customerId?.let{ config ->
                mapOfParameters[config.name] = if(config.isRequired) "" else config.default ?: "0"
            }
            // Entries are keyed by their own name, so if two configs share a name the later one
            // overwrites the earlier.
            reportConfig.orderId?.let{ config ->
                mapOfParameters[config.name] = if(config.isRequired) "" else config.default ?: "0"
            }
            reportConfig.quotaHuntAppId?.let{ config ->
                mapOfParameters[config.name] = if(config.isRequired) "" else config.default ?: "0"
            }

            parameters = mapOfParameters

            //add the config into the request

            this@apply.reportConfig = reportConfig
        }
    }
}
