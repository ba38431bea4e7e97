package com.sytenix.mapping.layers.vectortiles

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreVectorTileCache
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A cache of vector tile map data.
 *
 * You can access the thumbnail of the map through [VectorTileCache.thumbnail].
 */
public class VectorTileCache internal constructor(
    internal val coreVectorTileCache: CoreVectorTileCache,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreVectorTileCache) {
    /** Wraps core objects in public instances, caching them by core object. */
    internal object Factory :
        WrapperCachingFactory<CoreVectorTileCache, VectorTileCache>(
            creator = ::VectorTileCache
        )

    /**
     * Only the public path constructor passes true. That registers this wrapper so the factory
     * maps its core object back to this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreVectorTileCache, this)
        }
    }

    /**
     * Creates a vector tile cache from the given path.
     *
     * @param path the path to the vector tile cache
     */
    public constructor(path: String) : this(
        CoreVectorTileCache(path),
        addToCache = true
    )

    /** The path to the vector tile cache. */
    public val path: String
        get() = coreVectorTileCache.path

    /**
     * Set on the first read of sourceInfo; later reads return the same instance.
     */
    private var _sourceInfo: VectorTileSourceInfo? = null

    /** The source information for the vector tile cache. */
    public val sourceInfo: VectorTileSourceInfo
        get() = _sourceInfo ?: VectorTileSourceInfo.Factory.convertToPublic(coreVectorTileCache.sourceInfo)!!
            .also { _sourceInfo = it }

    private var _thumbnail: BitmapDrawable? = null

    /** A low resolution preview image for the map. */
    public val thumbnail: BitmapDrawable?
        get() = _thumbnail ?: run {
            // A null core thumbnail leaves the field null, so each later read asks the core again.
            _thumbnail = coreVectorTileCache.thumbnail?.bitmapDrawable
            _thumbnail
        }
}
