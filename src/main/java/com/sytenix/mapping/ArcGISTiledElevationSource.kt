package com.sytenix.mapping

import com.sytenix.internal.jni.CoreArcGISTiledElevationSource
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.TileCache

/**
 * An elevation source based on raster data from an [ArcGISTiledElevationSource]. If the data runs out past the coverage,
 * it will fall off into the negative undefined range.
 */
public class ArcGISTiledElevationSource internal constructor(
    internal val coreArcGISTiledElevationSource: CoreArcGISTiledElevationSource, addToCache: Boolean) : ElevationSource(coreArcGISTiledElevationSource) {

    /**
     * Every public constructor passes true, so each new source is registered with Factory under
     * its core source. Passing false skips registration.
     */
    init {
        if (addToCache) Factory.cache(coreArcGISTiledElevationSource, this)
    }

    /**
     * Creates an instance of [ArcGISTiledElevationSource] from an [item] which represents a map service layer.
     * Use the [load] method to explicitly load an [ArcGISTiledElevationSource].
     */
    public constructor(item: Item): this(CoreArcGISTiledElevationSource(item.coreItem), true) {
        // Seeds the item field with the caller's Item, so the getter returns this instance without
        // converting the core item.
        _item = item
    }

    /**
     * Creates an instance of [ArcGISTiledElevationSource] from a [tileCache].
     * Use the [load] method to explicitly load an [ArcGISTiledElevationSource].
     */
    public constructor(tileCache: TileCache): this(CoreArcGISTiledElevationSource(tileCache.coreTileCache), true) {
        // Seeds the tile cache field with the caller's TileCache, so the getter returns this
        // instance.
        _tileCache = tileCache
    }

    /**
     * Creates an instance of [ArcGISTiledElevationSource] from a [uri] to a map service layer.
     * Use the [load] method to explicitly load an [ArcGISTiledElevationSource].
     */
    public constructor(uri: String): this(CoreArcGISTiledElevationSource(uri), true)

    /**
     * Builds sources through the internal constructor, which takes the addToCache flag.
     */
    internal object Factory :
        WrapperCachingFactory<CoreArcGISTiledElevationSource, ArcGISTiledElevationSource>(
            ::ArcGISTiledElevationSource
        )

    /**
     * The item containing the elevation source.
     */
    private var _item: Item? = null
    /**
     * Returns the stored Item if set. Otherwise it wraps the core item and stores the result. A
     * null result leaves the field null, so the core is asked again on the next read.
     */
    public val item: Item?
        get() = _item ?: Item.Factory.convertToPublic(
            coreArcGISTiledElevationSource.item
        ).also { item ->
            _item = item
        }

    /**
     * The tile cache containing the elevation source.
     */
    private var _tileCache: TileCache? = null
    /**
     * Same lazy pattern as item. A null result is not remembered, and the next read queries the
     * core again.
     */
    public val tileCache: TileCache?
        get() = _tileCache ?: TileCache.Factory.convertToPublic(
            coreArcGISTiledElevationSource.tileCache
        ).also { tileCache ->
            _tileCache = tileCache
        }

    /**
     * URI to the map service REST resource.
     * The URI can include secure token key-value pairs.
     */
    public val uri: String
        get() = coreArcGISTiledElevationSource.uri
}
