package com.sytenix.mapping.layers

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.CacheStorageFormat
import com.sytenix.arcgisservices.TileKey
import com.sytenix.geometry.Envelope
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreTileCache
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A TileCache is a local tile cache, loaded from a path.
 */
public class TileCache internal constructor(
    internal val coreTileCache: CoreTileCache,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreTileCache) {

    /**
     * The public constructor always registers the new wrapper with Factory. The internal
     * constructor leaves that choice to its caller.
     */
    public constructor(path: String) : this(
        coreTileCache = CoreTileCache(path),
        addToCache = true
    )

    init {
        if (addToCache) {
            // This registers the wrapper under its core object, so Factory can map this
            // coreTileCache back to this instance.
            Factory.cache(coreTileCache, this)
        }
    }

    // caches the properties, so they are fetched from core only once
    private var _thumbnail: BitmapDrawable? = null
    private var _tileInfo: TileInfo? = null
    private var _fullExtent: Envelope? = null

    /**
     * Equality follows the core object, so two wrappers around the same coreTileCache compare
     * equal.
     */
    public override fun equals(other: Any?): Boolean =
        other != null &&
                other is TileCache &&
                coreTileCache == other.coreTileCache

    /**
     * This hash comes from the same core object that equals compares, which keeps the two
     * consistent.
     */
    public override fun hashCode(): Int = coreTileCache.hash.toInt()

    /**
     * Creates a deep copy of this TileCache.
     */
    public fun clone(): TileCache = Factory.convertToPublic(coreTileCache.clone())!!

    /**
     * Gets if anti-aliasing will be used when drawing tiles.
     */
    public fun getAntialiasing(): Boolean = coreTileCache.antialiasing

    /**
     * Gets the storage type of the tiles.
     */
    public fun getCacheStorageFormat(): CacheStorageFormat {
        return CacheStorageFormat.Factory.convertToPublic(coreTileCache.cacheStorageFormat)
    }

    /**
     * Gets the full extent of data available in the cache.
     */
    public fun getFullExtent(): Envelope? {
        // A null result is not remembered, so a cache with no extent asks core again on every
        // call.
        if (_fullExtent == null) {
            _fullExtent = Envelope.Factory.convertToPublic(coreTileCache.fullExtent)
        }
        return _fullExtent
    }

    /**
     * Gets the path to the tile cache.
     */
    public fun getPath(): String = coreTileCache.path

    /**
     * Gets the thumbnail for this object.
     */
    public fun getThumbnail(): BitmapDrawable? {
        // A missing thumbnail leaves the field null, so core is queried on every later call.
        if (_thumbnail == null) {
            _thumbnail = coreTileCache.getThumbnail()?.bitmapDrawable
        }
        return _thumbnail
    }

    /**
     * Gets the raw tile data for a specified tile.
     *
     * @param tileKey The tile key
     */
    public fun getTileData(tileKey: TileKey): ByteArray? {
        // A fresh array is produced on each call and nothing is cached. It is null when core
        // returns no data for the key.
        return coreTileCache.getTileData(tileKey.coreTileKey)?.byteArray
    }

    /**
     * Gets the [TileInfo] for this tile cache.
     */
    public fun getTileInfo(): TileInfo? {
        if (_tileInfo == null) {
            _tileInfo = TileInfo.Factory.convertToPublic(coreTileCache.tileInfo)
        }
        return _tileInfo
    }

    public object Factory : WrapperCachingFactory<CoreTileCache, TileCache>(::TileCache)
}
