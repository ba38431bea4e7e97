@file:JvmName("GeodatabaseFeatureTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Converts a GeodatabaseFeatureTable to a CoreElement.
 *
 * @return The CoreElement.
 */
public val GeodatabaseFeatureTable.coreElementForGeodatabaseFeatureTable: CoreElement
    get() = CoreElement.fromGeodatabaseFeatureTable(coreGeodatabaseFeatureTable)
