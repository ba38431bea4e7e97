/*
 * Internal extension property; each read passes the result's core object to
 * CoreElement.fromStatisticsQueryResult.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val StatisticsQueryResult.coreElementForStatisticsQueryResult: CoreElement get() {
    return CoreElement.fromStatisticsQueryResult(this.coreStatisticsQueryResult)
}
