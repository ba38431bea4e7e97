@file:JvmName("StatisticDefinitionKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Wraps a [StatisticDefinition] instance in a [CoreElement].
 * @return The [CoreElement] representing the [StatisticDefinition] instance.
 */
internal val StatisticDefinition.coreElementForStatisticDefinition: CoreElement get() =
    CoreElement.fromStatisticDefinition(coreStatisticDefinition)
