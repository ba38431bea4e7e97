package com.sytenix.mapping.layers.vectortiles

import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreVectorTileSourceInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Information that describes a vector tile cache.
 *
 * @see [VectorTileCache]
 */
public class VectorTileSourceInfo
/**
 * Only internal code can construct this, by wrapping an existing core source info.
 */
internal constructor(
    internal val coreVectorTileSourceInfo: CoreVectorTileSourceInfo
) {
    // Each of these fields is filled on the first read of its property and then returned unchanged
    // on later reads.
    private var _spatialReference: SpatialReference? = null
    private var _origin: Point? = null
    private var _defaultStyle: VectorTileStyle? = null
    private var _fullExtent: Envelope? = null
    private var _initialExtent: Envelope? = null

    /** Wraps core objects in public instances. */
    internal object Factory :
        WrappingFactory<CoreVectorTileSourceInfo, VectorTileSourceInfo>(
            creator = ::VectorTileSourceInfo
        )

    /**
     * The style information for the default style of the vector tile cache.
     */
    public val defaultStyle: VectorTileStyle
        get() = _defaultStyle ?: VectorTileStyle.Factory.convertToPublic(coreVectorTileSourceInfo.defaultStyle)!!
            .also { _defaultStyle = it }

    /**
     * The URI of the default style.
     */
    public val defaultStyleUri: String
        get() = coreVectorTileSourceInfo.defaultStyleURI

    /**
     * A boolean indicating whether it is possible to export out of the vector tile cache.
     */
    public val exportTilesAllowed: Boolean
        get() = coreVectorTileSourceInfo.exportTilesAllowed

    /**
     * The full extent of the map.
     */
    public val fullExtent: Envelope
        get() = _fullExtent ?: Envelope.Factory.convertToPublic(coreVectorTileSourceInfo.fullExtent)!!
            .also { _fullExtent = it }

    /**
     * The initial extent for the map.
     */
    public val initialExtent: Envelope
        get() = _initialExtent ?: Envelope.Factory.convertToPublic(coreVectorTileSourceInfo.initialExtent)!!
            .also { _initialExtent = it }

    /**
     * The levels of detail for the vector tile cache.
     */
    public val levelsOfDetail: List<LevelOfDetail>
        get() = coreVectorTileSourceInfo.levelsOfDetail.convertToPublic()

    /**
     * The maximum number of tiles allowed to be exported.
     */
    public val maxExportTilesCount: Int
        get() = coreVectorTileSourceInfo.maxExportTilesCount

    /** The smallest scale allowed for the service, or null if it is not positive. */
    public val maxScale: Double?
        get() = if (coreVectorTileSourceInfo.maxScale.lte(0.0) || coreVectorTileSourceInfo.maxScale.isNaN()) {
            // A zero, negative or NaN core value is reported as null, and NaN is tested separately
            // from the lte check. For example, 0.0, -5.0 and NaN give null, while 2500.0 gives
            // 2500.0.
            null
        } else {
            // Values that pass both checks are returned unchanged.
            coreVectorTileSourceInfo.maxScale
        }

    /** The largest scale allowed for the service, or null if it is not positive. */
    public val minScale: Double?
        get() = if (coreVectorTileSourceInfo.minScale.lte(0.0) || coreVectorTileSourceInfo.minScale.isNaN()) {
            // Same rule as maxScale: 0.0, -1.0 and NaN give null, while 50000.0 is returned
            // unchanged.
            null
        } else {
            coreVectorTileSourceInfo.minScale
        }

    /**
     * The name of the vector tile cache.
     */
    public val name: String
        get() = coreVectorTileSourceInfo.name

    /** The origin of the vector tile cache. */
    public val origin: Point
        get() = _origin ?: Point.Factory.convertToPublic(coreVectorTileSourceInfo.origin)!!
            .also { _origin = it }

    /** The spatial reference of map. */
    public val spatialReference: SpatialReference
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreVectorTileSourceInfo.spatialReference)!!
            .also { _spatialReference = it }

    /** The URI used to create a vector tile cache. */
    public val uri: String
        get() = coreVectorTileSourceInfo.uri

    /** The version for the vector tile cache. */
    public val version: String
        get() = coreVectorTileSourceInfo.version
}
