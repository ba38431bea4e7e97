/*
 * Exposes the core object behind an IdentifyGraphicsOverlayResult as a CoreElement for code
 * outside this class.
 */
@file:JvmName("IdentifyGraphicsOverlayResultKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

/**
 * There is no backing field, so every read calls the factory again.
 */
public val IdentifyGraphicsOverlayResult.coreElementForIdentifyGraphicsOverlayResult: CoreElement
    get() = CoreElement.fromIdentifyGraphicsOverlayResult(coreIdentifyGraphicsOverlayResult)
