package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGraphicsRenderingMode

/**
 * Enumerates the rendering mode of a graphics overlay.
 */
public sealed class GraphicsRenderingMode(
    internal val coreGraphicsRenderingMode: CoreGraphicsRenderingMode
) {
    /**
     * Dynamic rendering mode.
     */
    public object Dynamic : GraphicsRenderingMode(CoreGraphicsRenderingMode.DYNAMIC)

    /**
     * Static rendering mode.
     */
    public object Static : GraphicsRenderingMode(CoreGraphicsRenderingMode.STATIC)

    /**
     * The when below has no else branch, so every core rendering mode must have a case. A new core
     * value will not compile until it is mapped here.
     */
    public object Factory {
        /**
         * Constructs a [GraphicsRenderingMode].
         */
        public fun convertToPublic(coreGraphicsRenderingMode: CoreGraphicsRenderingMode):
            GraphicsRenderingMode = when (coreGraphicsRenderingMode) {
                CoreGraphicsRenderingMode.DYNAMIC -> Dynamic
                CoreGraphicsRenderingMode.STATIC -> Static
            }
    }
}
