package com.sytenix.tasks.tilecache

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreExportTileCacheParameters
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Specifies the parameters used when exporting tile caches.
 */
public class ExportTileCacheParameters internal constructor(
    internal val coreExportTileCacheParameters: CoreExportTileCacheParameters,
    addToCache: Boolean
) {
    init {
        if (addToCache) {
            Factory.cache(coreExportTileCacheParameters, this)
        }
    }

    /**
     * A new core object is created, and this wrapper is registered in the cache for it.
     */
    public constructor() : this(CoreExportTileCacheParameters(), true)

    /**
     * Creates a copy of this [ExportTileCacheParameters].
     */
    public fun clone(): ExportTileCacheParameters = Factory.convertToPublic(coreExportTileCacheParameters.clone())!!

    /**
     * Caches the wrapped geometry. While it is null, the getter reads the core value again.
     */
    private var _areaOfInterest: Geometry? = null

    /**
     * Specifies the geometry defining the area of interest for the export.
     */
    public var areaOfInterest: Geometry?
        get() = _areaOfInterest ?: Geometry.Factory.convertToPublic(
            coreExportTileCacheParameters.areaOfInterest
        ).also { _areaOfInterest = it }
        set(value) {
            // Both the cached wrapper and the core value are set, so the getter and the core stay
            // in step. Null clears both.
            _areaOfInterest = value
            coreExportTileCacheParameters.areaOfInterest = value?.coreGeometry
        }

    /**
     * Specifies the compression factor for the exported cache.
     */
    public var compressionQuality: Float
        get() = coreExportTileCacheParameters.compressionQuality
        set(value) {
            coreExportTileCacheParameters.compressionQuality = value
        }

    private var _levelIds: MutableListImpl<Int>? = null

    /**
     * Specifies the list of level IDs for which to export tiles.
     */
    public val levelIds: MutableList<Int>
        get() = _levelIds ?: coreExportTileCacheParameters.levelIds.convertToPublic<Int>().also {
            // Kept after the first read, so every access returns the same list instance.
            _levelIds = it
        }

    internal object Factory
    : WrapperCachingFactory<CoreExportTileCacheParameters, ExportTileCacheParameters>(
            ::ExportTileCacheParameters
        )
}
