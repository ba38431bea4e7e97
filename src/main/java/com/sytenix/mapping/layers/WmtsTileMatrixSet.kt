package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMTSTileMatrixSet
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A WMTS tile matrix set.
 */
public class WmtsTileMatrixSet internal constructor(
    internal val coreWmtsTileMatrixSet: CoreWMTSTileMatrixSet
) {
    /**
     * Filled on the first read of extent, then returned on every later read.
     */
    private var _extent: Envelope? = null
    /**
     * Filled on the first read of spatialReference and reused afterwards, like _extent.
     */
    private var _spatialReference: SpatialReference? = null

    /** Wraps core objects in public instances. */
    internal object Factory :
        WrappingFactory<CoreWMTSTileMatrixSet, WmtsTileMatrixSet>(
            creator = ::WmtsTileMatrixSet
        )

    /** Description. */
    public val description: String
        get() = coreWmtsTileMatrixSet.description

    /** Extent of tile matrix set. */
    public val extent: Envelope
        get() {
            val extent: Envelope? = _extent
            // Only the first call converts the core extent; later reads return the same stored
            // Envelope instance.
            return extent ?: Envelope.Factory.convertToPublic(coreWmtsTileMatrixSet.extent)!!
                .also { _extent = it }
        }

    /** String identifier of tile matrix set. */
    public val id: String
        get() = coreWmtsTileMatrixSet.id

    /** List of keywords that describe matrix set. */
    public val keywords: List<String>
        get() = coreWmtsTileMatrixSet.keywords.convertToPublic()

    /** Spatial reference of tile matrix set. */
    public val spatialReference: SpatialReference
        get() {
            val spatialReference: SpatialReference? = _spatialReference
            // Same pattern as extent: converted once, then the stored instance is returned.
            return spatialReference ?: SpatialReference.Factory.convertToPublic(coreWmtsTileMatrixSet.spatialReference)!!
                .also { _spatialReference = it }
        }

    /** List of tile matrices of this tile matrix set. */
    public val tileMatrices: List<WmtsTileMatrix>
        get() = coreWmtsTileMatrixSet.tileMatrices.convertToPublic()

    /** Title of tile matrix set. */
    public val title: String
        get() = coreWmtsTileMatrixSet.title

    /** Tile matrix set id from OGC well known scale set. */
    public val wellKnownScaleSetId: String
        get() = coreWmtsTileMatrixSet.wellKnownScaleSetId
}
