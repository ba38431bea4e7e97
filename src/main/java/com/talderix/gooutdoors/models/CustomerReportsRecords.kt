package com.talderix.gooutdoors.models

import android.content.Context
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import java.io.File
import java.io.Serializable

open class CustomerReportsRecords : Serializable, RealmModelBase(), RealmObject {
    var reportName: String? = null
    var customerId: Int = 0
    var reportPath: String? = null
    var reportHash: String = ""

    /** The report's file: reportPath names it in the app's files folder, where the sync saved it. */
    fun getFullReportPath(context: Context): String? =
        reportPath?.let { File(context.filesDir, it).absolutePath }

    companion object : RealmObjectCompanion by RealmModelCompanion(CustomerReportsRecords::class)
}
