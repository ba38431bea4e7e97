/*
 * Wraps a FeatureEditResult's core edit result in a generic CoreElement through an internal
 * extension property.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Creates a [CoreElement] from [FeatureEditResult].
 */
internal val FeatureEditResult.coreElementForFeatureEditResult: CoreElement get() {
    return CoreElement.fromFeatureEditResult(coreFeatureEditResult)
}
