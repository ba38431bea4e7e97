package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGraphicsOverlayFenceParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.view.GraphicsOverlay

/**
 * FenceParameters that use the graphics of a GraphicsOverlay as fences.
 */
public class GraphicsOverlayFenceParameters internal constructor(
        internal val coreGraphicsOverlayFenceParameters: CoreGraphicsOverlayFenceParameters
): FenceParameters(coreGraphicsOverlayFenceParameters) {

    /**
     * Constructs GraphicsOverlayFenceParameters with the provided GraphicsOverlay and buffer distance.
     * @param bufferDistance the buffer distance around the fences
     */
    public constructor(
            graphicsOverlay: GraphicsOverlay,
            bufferDistance: Double = 0.0
    ): this(
            CoreGraphicsOverlayFenceParameters(graphicsOverlay.coreGraphicsOverlay, bufferDistance)
    ) {
        // Keeping the caller's overlay means the getter returns that same instance rather than a
        // new wrapper.
        _graphicsOverlay = graphicsOverlay
    }

    /**
     * The graphics overlay that will be used as a geofence.
     */
    public val graphicsOverlay: GraphicsOverlay get() = _graphicsOverlay ?: GraphicsOverlay.Factory.convertToPublic(
        coreGraphicsOverlayFenceParameters.graphicsOverlay
    )!!.also {
        // The converted overlay is asserted non-null, so a null from the core throws
        // NullPointerException here.
        _graphicsOverlay = it
    }
    private var _graphicsOverlay: GraphicsOverlay? = null


    /**
     * Wrapping an existing core object leaves the overlay cache empty until the first read.
     */
    public object Factory: WrappingFactory<CoreGraphicsOverlayFenceParameters, GraphicsOverlayFenceParameters>(
            ::GraphicsOverlayFenceParameters
    )
}
