package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Creates a [CoreElement] from [Feature].
 */
internal val Feature.coreElementForFeature: CoreElement get() {
    // Uses the core feature held by this wrapper, not the wrapper itself.
    return CoreElement.fromFeature(coreFeature)
}
