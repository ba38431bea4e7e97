/*
 * Exposes ReportsConfig's quotaHuntAppId, a ReportParameter, as a mutable property reference that
 * casts the receiver, and set also accepts a null value.
 */
package com.talderix.gooutdoors.models

object ReportsConfigQuotaHuntAppIdAccessor :
    kotlin.jvm.internal.MutablePropertyReference1Impl(ReportsConfig::class, "quotaHuntAppId", "getQuotaHuntAppId()Lcom/talderix/gooutdoors/models/ReportParameter;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as ReportsConfig).quotaHuntAppId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReportsConfig).quotaHuntAppId = value as ReportParameter?
    }
}
