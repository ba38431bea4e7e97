package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.raster.Raster
import com.sytenix.raster.SlopeType

/**
 * This class provides the parameters for creating a Blend renderer.
 */
public class BlendRenderer : HillshadeRenderer {

    /**
     * Cached public wrapper, filled on the first read of colorRamp. No constructor sets it, so
     * even the public constructor's colorRamp argument is fetched back from the core renderer.
     */
    private lateinit var _colorRamp: ColorRamp

    /**
     * The same object handed to super, kept with its blend type so the blend-specific getters
     * below need no cast.
     */
    internal val coreBlendRenderer: CoreBlendRenderer

    /**
     * Null means not yet resolved. If the core renderer has no elevation raster, the lookup
     * repeats on every read.
     */
    private var _elevationRaster: Raster? = null

    /**
     * Wraps an existing core renderer and is the path Factory uses. Both caches start empty and
     * fill lazily.
     */
    internal constructor(coreBlendRenderer: CoreBlendRenderer) : super(coreBlendRenderer) {
        this.coreBlendRenderer = coreBlendRenderer
    }

    /**
     * Creates a blend renderer. A set of elevation values is used to create a blend of hill shading with a
     * color ramp to create a visualization.
     */
    public constructor(
        elevationRaster: Raster?,
        outputMinValues: Iterable<Double>,
        outputMaxValues: Iterable<Double>,
        sourceMinValues: Iterable<Double>,
        sourceMaxValues: Iterable<Double>,
        noDataValues: Iterable<Double>,
        gammas: Iterable<Double>,
        colorRamp: ColorRamp?,
        altitude: Double,
        azimuth: Double,
        slopeType: SlopeType,
        zFactor: Double = 1.0,
        pixelSizeFactor: Double = 1.0,
        pixelSizePower: Double = 1.0,
        outputBitDepth: Int = 8
    ) : this(
        CoreBlendRenderer(
            elevationRaster?.coreRaster,
            createCoreVector(outputMinValues, CoreElementType.FLOAT64),
            createCoreVector(outputMaxValues, CoreElementType.FLOAT64),
            createCoreVector(sourceMinValues, CoreElementType.FLOAT64),
            createCoreVector(sourceMaxValues, CoreElementType.FLOAT64),
            createCoreVector(noDataValues, CoreElementType.FLOAT64),
            createCoreVector(gammas, CoreElementType.FLOAT64),
            colorRamp?.coreColorRamp,
            altitude,
            azimuth,
            zFactor,
            slopeType.coreSlopeType,
            pixelSizeFactor,
            pixelSizePower,
            outputBitDepth
        )
    ) {
        // Keeps the caller's Raster so that elevationRaster returns that same instance instead of
        // a new wrapper.
        _elevationRaster = elevationRaster
    }

    /**
     * The color ramp that is used for visualizing the elevation values of the elevation raster,
     * or null when the renderer has none.
     */
    public val colorRamp: ColorRamp?
        get() = if (this::_colorRamp.isInitialized) {
            // Returns the cached wrapper, so repeated reads give one instance.
            _colorRamp
        } else {
            // If the core renderer reports no color ramp, this read returns null and caches
            // nothing, so the next read asks the core renderer again.
            ColorRamp.Factory.convertToPublic(coreBlendRenderer.colorRamp)?.also { _colorRamp = it }
        }

    /**
     * The elevation raster used to generate an elevation ramp.
     */
    public val elevationRaster: Raster?
        get() = _elevationRaster
            ?: Raster.Factory.convertToPublic(coreBlendRenderer.elevationRaster).also { _elevationRaster = it }

    /**
     * Gamma values for this renderer for every band.
     */
    public val gammas: List<Double>
        get() = coreBlendRenderer.gammas.convertToPublic()

    /**
     * No data values for this renderer for every band.
     */
    public val noDataValues: List<Double>
        get() = coreBlendRenderer.noDataValues.convertToPublic()

    /**
     * The maximum values of the output color ramp for this renderer for every band.
     */
    public val outputMaxValues: List<Double>
        get() = coreBlendRenderer.outputMaxValues.convertToPublic()

    /**
     * The minimum values of the output color ramp for this renderer for every band.
     */
    public val outputMinValues: List<Double>
        get() = coreBlendRenderer.outputMinValues.convertToPublic()

    /**
     * The maximum values of the input elevation values used to modulate the color ramp for this renderer
     * for every band.
     */
    public val sourceMaxValues: List<Double>
        get() = coreBlendRenderer.sourceMaxValues.convertToPublic()

    /**
     * The minimum values of the input elevation values used to modulate the color ramp for this renderer
     * for every band.
     */
    public val sourceMinValues: List<Double>
        get() = coreBlendRenderer.sourceMinValues.convertToPublic()

    /** @suppress */
    internal object Factory : WrappingFactory<CoreBlendRenderer, BlendRenderer>(::BlendRenderer)
}
