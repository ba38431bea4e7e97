package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element wrapping this related feature query result.
 */
internal val RelatedFeatureQueryResult.coreElementForRelatedFeatureQueryResult: CoreElement
    // The core element is given the wrapped core result, not this public wrapper.
    get() = CoreElement.fromRelatedFeatureQueryResult(this.coreRelatedFeatureQueryResult)
