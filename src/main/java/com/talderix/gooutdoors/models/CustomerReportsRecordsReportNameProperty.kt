/*
 * Gives read and write access to CustomerReportsRecords.reportName through a property-reference
 * object; each accessor casts its receiver, so any other receiver type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to CustomerReportsRecords.reportName.
object CustomerReportsRecordsReportNameProperty :
    MutablePropertyReference1Impl(
        CustomerReportsRecords::class.java,
        "reportName",
        "getReportName()Ljava/lang/String;",
        0
    ) {

    override fun get(receiver: Any?): Any? {
        return (receiver as CustomerReportsRecords).reportName
    }

    /**
     * Null is stored as is, and a non-String value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerReportsRecords).reportName = value as String?
    }
}
