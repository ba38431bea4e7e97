/*
 * Converts an analysis overlay into a core element built from its core overlay.
 */
@file:JvmName("AnalysisOverlayKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

internal val AnalysisOverlay.coreElementForAnalysisOverlay: CoreElement
    get() = CoreElement.fromAnalysisOverlay(coreAnalysisOverlay)
