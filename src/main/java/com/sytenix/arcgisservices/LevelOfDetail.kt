package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreLevelOfDetail
import com.sytenix.internal.wrapping.WrappingFactory

/** A Level of Detail (LOD) is based on the standard Web Mercator Auxiliary Sphere tiling scheme.
 *
 * A LOD object represents an individual level in a tiled layer.
 * It has a scale and an associated resolution.
 * The `level` represents the LOD number.
 * The `resolution` indicates the ground resolution in map units of a pixel in the tiles for this LOD.
 * The `scale` indicates the map scale for this LOD,
 * assuming that the display resolution for any devices from mobile phone to desktop monitor is **96 dpi**.
 *
 * Applying a different device resolution will produce different scale factors for the same LOD level.
 * For example, on an iPad the scale will be **72 dpi**-based
 * (96/25.4 * 19.6522 == 72/25.4 * 26.7664), whereas, on a Windows system, it's **96 dpi**-based.
 *
 * **NOTE:**
 * Since some software may still default to an older OGC WMTS definition of 0.00028 meters per pixel resolution,
 * there is potential incompatibility with more recent deployments using updated resolution
 * (e.g. pixel resolution of 0.00028 meters per pixel is approximately equal to resolution 1.0581 and scale 3779527.559 in this LOD object).
 * If using OGC GetCapabilities to communicate resolution, please note the version and specification that
 * are used in relation to ScaleDenominator and pixel resolution.
 */
public class LevelOfDetail internal constructor(internal val coreLevelOfDetail: CoreLevelOfDetail) {

    /** Construct a level of detail with a level, resolution and scale. */
    public constructor(level: Int, resolution: Double, scale: Double) : this(CoreLevelOfDetail(level, resolution, scale))

    /** The discrete index of the level of detail. */
    val level: Int
        get() = coreLevelOfDetail.level

    /** The map resolution represented by the level of detail level. */
    val resolution: Double
        get() = coreLevelOfDetail.resolution

    /** The map scale represented by the level of detail level. */
    val scale: Double
        get() = coreLevelOfDetail.scale

    /**
     * Wraps an existing core object. Neither constructor derives one value from another, so
     * callers must supply a scale that matches the resolution. At 96 dpi a pixel is 0.0254 / 96 ≈
     * 0.000264583 m, so a resolution of 1.0 m gives a scale of about 3779.5.
     */
    internal object Factory : WrappingFactory<CoreLevelOfDetail, LevelOfDetail>(::LevelOfDetail)
}
