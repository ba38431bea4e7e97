package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Creates a [CoreElement] from [FeatureCollectionTable].
 */
internal val FeatureCollectionTable.coreElementForFeatureCollectionTable: CoreElement
    // Uses the core table held by this wrapper, not the Kotlin wrapper itself.
    get() = CoreElement.fromFeatureCollectionTable(coreFeatureCollectionTable)
