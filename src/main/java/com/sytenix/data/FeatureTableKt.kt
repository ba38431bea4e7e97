package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Get the [CoreElement] that may encode for differing sub-classes of [FeatureTable].
 */
internal val FeatureTable.coreElementForFeatureTable: CoreElement
    get() = CoreElement.fromFeatureTable(coreFeatureTable)
