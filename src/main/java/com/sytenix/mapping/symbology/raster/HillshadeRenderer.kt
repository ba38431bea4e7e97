package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.raster.SlopeType

/**
 * This class provides the parameters for creating a Hillshade renderer.
 */
public sealed class HillshadeRenderer(
    internal val coreHillshadeRenderer: CoreHillshadeRenderer
) : RasterRenderer(coreHillshadeRenderer) {

    /**
     * The altitude in degrees (0 to 90 degrees) with 90 degrees pointing upward.
     */
    public val altitude: Double get() = coreHillshadeRenderer.altitude

    /**
     * The azimuth or aspect in degrees (0 to 360 degrees), measured clockwise from the north.
     * This aspect indicates the direction in which terrain is oriented.
     */
    public val azimuth: Double get() = coreHillshadeRenderer.azimuth

    /**
     * The output bit depth.
     */
    public val outputBitDepth: Int get() = coreHillshadeRenderer.outputBitDepth

    /**
     * The pixel size factor. The factor used to adjust the pixel size locally to normalize the
     * pixel size: pixelSize = pixelSize * (constant + (slope * factor)) ^ pixelSizePower.
     */
    public val pixelSizeFactor: Double get() = coreHillshadeRenderer.pixelSizeFactor

    /**
     * The pixel size power. The power used to normalize the pixel size locally:
     * pixelSize = pixelSize * (constant + (slope * factor)) ^ pixelSizePower.
     */
    public val pixelSizePower: Double get() = coreHillshadeRenderer.pixelSizePower

    /**
     * The slope type.
     */
    public val slopeType: SlopeType get() = SlopeType.Factory.convertToPublic(coreHillshadeRenderer.slopeType)

    /**
     * The constant z-factor used to multiply the z-value of the pixels by a scale factor to
     * transform the elevation units to match the xy-coordinate system units.
     */
    public val zFactor: Double get() = coreHillshadeRenderer.zFactor

    /**
     * Creates an instance of the [HillshadeRenderer] from its parameters.
     */
    public companion object {
        /**
         * Needed because the sealed class cannot be instantiated directly. Defaults are zFactor
         * 1.0, SlopeType.None, both pixel-size values 1.0 and bit depth 8. BlendRenderer uses the
         * same numbers but has no slopeType default.
         */
        public fun create(
            altitude: Double,
            azimuth: Double,
            zFactor: Double = 1.0,
            slopeType: SlopeType = SlopeType.None,
            pixelSizeFactor: Double = 1.0,
            pixelSizePower: Double = 1.0,
            outputBitDepth: Int = 8
        ): HillshadeRenderer {
            // Returns the internal concrete type as the sealed base. Arguments are positional and
            // several are Double, so swapping zFactor with pixelSizeFactor would still compile.
            return HillshadeRendererImpl(
                altitude,
                azimuth,
                zFactor,
                slopeType,
                pixelSizeFactor,
                pixelSizePower,
                outputBitDepth
            )
        }
    }

    /** @suppress */
    internal object Factory: HillshadeRendererFactory()
}
