package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Creates a [CoreElement] from [FeatureCollectionTable].
 */
internal fun FeatureCollectionTable.getCoreElementForFeatureCollectionTable():CoreElement {
    // Uses the core table held by this wrapper, not the Kotlin wrapper itself.
    return CoreElement.fromFeatureCollectionTable(coreFeatureCollectionTable)
}
