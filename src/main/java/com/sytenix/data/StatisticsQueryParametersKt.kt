package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal fun StatisticsQueryParameters.getCoreElementForStatisticsQueryParameters(): CoreElement {
    // Wraps the underlying core parameters as a generic CoreElement, for code that handles
    // elements of any type.
    return CoreElement.fromStatisticsQueryParameters(this.coreStatisticsQueryParameters)
}
