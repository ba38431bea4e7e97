package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * (Only applies to raster data) Specifies a specific raster stretch algorithm using
 * stretch parameters and band gamma values to apply to data prior to rendering.
 * For example, to contrast stretch raster imagery, you define the mapping of input
 * cell values between an upper and lower boundary to output display color values with a
 * different range. This can lighten or darken images by expanding or narrowing the range.
 *
 * @see StretchParameters
 * @see ColorRamp
 */
public class StretchRenderer internal constructor(
    internal val coreStretchRenderer: CoreStretchRenderer
    ) : BaseStretchRenderer(coreStretchRenderer) {

    /**
     * Creates an instance of [StretchRenderer].
     *
     * Specifies a specific raster stretch algorithm using stretch parameters and
     * band gamma values to apply to data prior to rendering. Color ramps can be
     * used to provide color display.
     * To control this stretch represent it as a class derived from
     * [StretchParameters].
     * Stretch defines how to apply color and lightness to value ranges:
     * - When color isn't specified, lightness (grayscale) is used.
     * - When color and lightness are set, color is the hue and lightness is the
     * shade.
     * - When color is set (with a ramp type of
     * [ColorRampType.Monochromatic]) and best fit to RGB or YIQ
     * color spaces are not specified, each successive value is darker or
     * lighter than the previous. Best fit to RGB and YIQ color spaces point
     * to the opposite ends defined as the highest or lowest of the color
     * definitions.
     * To apply color with increasing brightness and different hues. the color
     * ramp values to best fit RGB or YIQ color spaces. When using a two color
     * ramp, brightness increases in the YIQ color space, starting dark and
     * ending light as position on the ramp increases. When using more colors,
     * the brightness increases starting with the first color as brightness
     * increases over interpolated RGB space.
     * The use of this renderer requires an image service supporting pixel
     * filters.
     *
     * @param parameters Parameter values for a stretch algorithm.
     * @param gammas List of values (one per band) to apply when performing raster
     * stretch algorithms.
     * @param estimateStatistics `true` to apply a raster stretch algorithm, if
     * required, that dynamically estimates (When pre-calculated statistics are
     * not unavailable) statistics required to perform statistic based stretching.
     * @param colorRamp  Specifies the [ColorRamp]
     * controlling how to map a stretched monochrome value into a color.
     * When color is supplied, it is used to convert stretched lightness into a hue.
     * The stretched lightness is preserved as a shade.
     */
    public constructor(
        parameters: StretchParameters?,
        gammas: Iterable<Double>,
        estimateStatistics: Boolean,
        colorRamp: ColorRamp?
    ) : this(
        CoreStretchRenderer(
            parameters?.coreStretchParameters,
            gammas.createCoreVector(CoreElementType.FLOAT64),
            estimateStatistics,
            colorRamp?.coreColorRamp
        )
    ) {
        // Keeps the caller's own wrapper, or null, in the field from the base class. The core
        // renderer is built only from parameters?.coreStretchParameters, so this is the one place
        // the wrapper object itself is kept.
        _stretchParameters = parameters
    }

    /**
     * Wrapping an existing core renderer goes through the primary constructor, so
     * _stretchParameters is not assigned on that path. Only objects built with the public
     * constructor have it set here.
     */
    internal object Factory : WrappingFactory<CoreStretchRenderer, StretchRenderer>(
        ::StretchRenderer
    )
}
