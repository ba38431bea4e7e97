package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Extension property to get a [CoreElement] for a [Layer].
 */
internal val Layer.coreElementForLayer: CoreElement
    get() = CoreElement.fromLayer(coreLayer)
