package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Creates a [CoreElement] from [FeatureQueryResult].
 */
internal fun FeatureQueryResult.getCoreElementForFeatureQueryResult(): CoreElement {
    // Uses the core query result held by this wrapper, not the wrapper itself.
    return CoreElement.fromFeatureQueryResult(coreFeatureQueryResult)
}
