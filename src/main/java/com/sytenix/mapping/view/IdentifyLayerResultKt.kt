/*
 * Wraps an IdentifyLayerResult's core object in a CoreElement, and the getter calls the factory
 * again on every read.
 */
@file:JvmName("IdentifyLayerResultKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

public val IdentifyLayerResult.coreElementForIdentifyLayerResult: CoreElement
    get() = CoreElement.fromIdentifyLayerResult(coreIdentifyLayerResult)
