package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

/**
 * This graphics overlay's core Element object.
 */
public val GraphicsOverlay.coreElementForGraphicsOverlay: CoreElement
    get(): CoreElement = run {
        // Each read calls fromGraphicsOverlay again on the same core overlay.
        CoreElement.fromGraphicsOverlay(coreGraphicsOverlay)
    }
