@file:JvmName("EncFeatureKt")

package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the underlying [CoreENCFeature] as a [CoreElement].
 *
 * @return the underlying [CoreElement]
 */
internal val EncFeature.coreElementForEncFeature: CoreElement
    get() = CoreElement.fromENCFeature(coreEncFeature)
