package com.talderix.gooutdoors.models

import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * Embedded report configuration: the report's name and its parameters.
 */
class ReportsConfig : EmbeddedRealmObject {
    /**
     * Every property starts as null and stays null until assigned.
     */
    @B6.c_2("Name")
    var reportName: String? = null

    @B6.c_2("CustomerID")
    var customerId: ReportParameter? = null

    @B6.c_2("OrderID")
    var orderId: ReportParameter? = null

    @B6.c_2("QuotaHuntAppID")
    var quotaHuntAppId: ReportParameter? = null
}
