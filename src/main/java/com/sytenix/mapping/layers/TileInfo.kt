package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreTileInfo
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains information about a tiled layer, including tiling scheme (tile size, origin, and resolution (LOD)
 * information, image format, and map spatial reference.
 */
public class TileInfo(
    internal val coreTileInfo: CoreTileInfo
) {

    /**
     * This constructor keeps the caller's origin and spatialReference, so the getters hand back
     * those same instances without asking core.
     */
    public constructor(
        dpi: Int,
        format: TileImageFormat,
        levelsOfDetail: Iterable<LevelOfDetail>,
        origin: Point,
        spatialReference: SpatialReference,
        tileHeight: Int,
        tileWidth: Int
    ) : this(
        CoreTileInfo(
            dpi,
            format.coreTileImageFormat,
            levelsOfDetail.createCoreArray(CoreElementType.LEVELOFDETAIL),
            origin.corePoint,
            spatialReference.coreSpatialReference,
            tileHeight,
            tileWidth
        )
    ) {
        // store the origin and spatial reference for caching
        this._origin = origin
        this._spatialReference = spatialReference
    }

    // caches the origin and spatial reference, so the TileInfo wrapper for the same CoreTileInfo
    // doesn't have to fetch it from the core each time this value is requested
    private var _origin: Point? = null
    /**
     * These fields are only set by the public constructor or the first getter call, and are never
     * reset afterwards.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * Wrappers built through this factory start with empty caches and fill them lazily from
     * coreTileInfo.
     */
    public object Factory : WrappingFactory<CoreTileInfo, TileInfo>(::TileInfo)

    /**
     * The quality level of the compression.
     */
    public val compressionQuality: Float
        get() = coreTileInfo.compressionQuality

    /**
     * The DPI (dots per inch) used to calculate scales for the tile LODs.
     */
    public val dpi: Int
        get() = coreTileInfo.dpi

    /**
     * Format image type such as PNG or JPG.
     */
    public val format: TileImageFormat
        get() = TileImageFormat.Factory.convertToPublic(coreTileInfo.format)

    /**
     * Gets an object that contains details about all levels of detail (LOD),
     * including tile resolution, scale, and id.
     */
    public val levelsOfDetail: List<LevelOfDetail>
        get() = coreTileInfo.levelsOfDetail.convertToPublic()

    /**
     * Gets the origin point, in map units, of the tiling scheme.
     */
    public val origin: Point
        get() {
            if (_origin == null) {
                // The `!!` throws if core reports no origin. Once set, later reads return the
                // cached Point.
                _origin = Point.Factory.convertToPublic(coreTileInfo.origin)!!
            }
            return _origin!!
        }

    /**
     * Gets the spatial reference of the tiling scheme.
     */
    public val spatialReference: SpatialReference
        get() {
            if (_spatialReference == null) {
                // The `!!` throws if core reports no spatial reference, because the property type
                // is non-null.
                _spatialReference = SpatialReference.Factory.convertToPublic(coreTileInfo.spatialReference)!!
            }
            return _spatialReference!!
        }

    /**
     * Tile height in pixels.
     */
    public val tileHeight: Int
        get() = coreTileInfo.tileHeight

    /**
     * Tile width in pixels.
     */
    public val tileWidth: Int
        get() = coreTileInfo.tileWidth
    }
