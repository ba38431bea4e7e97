package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.raster.SlopeType

/**
 * Concrete hillshade renderer backed by a core hillshade renderer.
 */
internal class HillshadeRendererImpl : HillshadeRenderer {

    /**
     * Wraps an existing core hillshade renderer. Every getter in the base reads through to it, so
     * this class caches nothing.
     */
    constructor(coreHillshadeRenderer: CoreHillshadeRenderer) : super(coreHillshadeRenderer)

    /**
     * Creates a hillshade renderer. The relief of the mountainous regions can be visualized
     * with hillshade rendering, which uses an algorithm to set a theoretical surface for illumination.
     */
    constructor(
        altitude: Double,
        azimuth: Double,
        zFactor: Double,
        slopeType: SlopeType,
        pixelSizeFactor: Double,
        pixelSizePower: Double,
        outputBitDepth: Int
    ) : this(
        CoreHillshadeRenderer(
            altitude,
            azimuth,
            zFactor,
            slopeType.coreSlopeType,
            pixelSizeFactor,
            pixelSizePower,
            outputBitDepth
        )
    )
}
