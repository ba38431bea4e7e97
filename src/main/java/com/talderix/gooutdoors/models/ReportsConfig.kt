/*
 * Stores a report's name and three report parameters as a Realm object embedded in its parent.
 * Gson fills it by mapping the capitalised JSON keys onto these fields, and any field whose key is
 * absent stays null.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName

import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * Embedded report configuration: the report's name and its parameters.
 */
class ReportsConfig : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("Name")
    var reportName: String? = null

    @SerializedName("CustomerID")
    var customerId: ReportParameter? = null

    @SerializedName("OrderID")
    var orderId: ReportParameter? = null

    @SerializedName("QuotaHuntAppID")
    var quotaHuntAppId: ReportParameter? = null

    /**
     * The Realm schema companion is delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(ReportsConfig::class)
}
