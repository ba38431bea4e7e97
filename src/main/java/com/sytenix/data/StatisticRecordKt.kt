@file:JvmName("StatisticRecordKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Wraps a [StatisticRecord] instance in a [CoreElement].
 * @return The [CoreElement] representing the [StatisticRecord] instance.
 */
internal fun StatisticRecord.getCoreElementForStatisticRecord(): CoreElement =
    CoreElement.fromStatisticRecord(coreStatisticRecord)
