@file:JvmName("StatisticRecordKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Wraps a [StatisticRecord] instance in a [CoreElement].
 * @return The [CoreElement] representing the [StatisticRecord] instance.
 */
internal val StatisticRecord.coreElementForStatisticRecord: CoreElement get() =
    CoreElement.fromStatisticRecord(coreStatisticRecord)
