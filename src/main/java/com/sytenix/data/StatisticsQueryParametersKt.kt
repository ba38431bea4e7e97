/*
 * Internal extension property; each read passes the parameters' core object to
 * CoreElement.fromStatisticsQueryParameters.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val StatisticsQueryParameters.coreElementForStatisticsQueryParameters: CoreElement get() {
    return CoreElement.fromStatisticsQueryParameters(this.coreStatisticsQueryParameters)
}
