package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Creates a [CoreElement] from [FeatureQueryResult].
 */
internal val FeatureQueryResult.coreElementForFeatureQueryResult: CoreElement
    // Uses the core query result held by this wrapper, not the wrapper itself.
    get() = CoreElement.fromFeatureQueryResult(coreFeatureQueryResult)
