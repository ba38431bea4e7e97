package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal fun StatisticsQueryResult.getCoreElementForStatisticsQueryResult(): CoreElement {
    // Wraps the underlying core result as a generic CoreElement.
    return CoreElement.fromStatisticsQueryResult(this.coreStatisticsQueryResult)
}
