package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBaseStretchRenderer

/**
 * Represents a base stretch renderer. Provides [estimateStatistics], [gammas] property, and [stretchParameters].
 */
public sealed class BaseStretchRenderer(
    internal val coreBaseStretchRenderer: CoreBaseStretchRenderer
) : RasterRenderer(coreBaseStretchRenderer) {

    /**
     * A value indicating whether this renderer's statistics should be dynamically calculated from the raster.
     */
    public val estimateStatistics: Boolean
        get() = coreBaseStretchRenderer.estimateStatistics

    /**
     * Gamma values for this renderer for every band.
     */
    public val gammas: List<Double>
        get() = coreBaseStretchRenderer.gammas.convertToPublic()

    // Cached public wrapper of the core stretch parameters.
    internal var _stretchParameters: StretchParameters? = null

    /**
     * The stretch parameters used by this renderer to stretch contrast in the raw data.
     */
    public val stretchParameters: StretchParameters?
        get() = _stretchParameters
            ?: StretchParameters.Factory.convertToPublic(coreBaseStretchRenderer.stretchParameters)
                .also { _stretchParameters = it }

    /** @suppress */
    internal object Factory : BaseStretchRendererFactory()
}
