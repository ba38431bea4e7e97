/*
 * Yields a writable reflective reference to CustomerReportsRecords.reportHash, a non-null String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val CustomerReportsRecords.`ReportHashProperty`: KMutableProperty1<CustomerReportsRecords,
    String>
  get()  =  CustomerReportsRecords::reportHash
