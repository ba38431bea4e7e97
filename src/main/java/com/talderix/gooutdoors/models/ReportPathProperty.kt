/*
 * Exposes CustomerReportsRecords.reportPath as a singleton KMutableProperty1 delegating to the
 * property reference.
 */
package com.talderix.gooutdoors.models

object ReportPathProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.CustomerReportsRecords, kotlin.String?> by com.talderix.gooutdoors.models.CustomerReportsRecords::reportPath {

    override fun get(receiver: com.talderix.gooutdoors.models.CustomerReportsRecords): kotlin.String? = receiver.reportPath

    /**
     * Assigns the nullable path directly, so null clears it on the receiver.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.CustomerReportsRecords, value: kotlin.String?) {
        receiver.reportPath = value
    }
}
