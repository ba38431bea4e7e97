/*
 * Wraps a core export result and exposes its vector tile cache and item resource cache as public
 * wrappers. Each one is converted from the core object on first read and then kept in a private
 * field.
 */
package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreExportVectorTilesResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.vectortiles.VectorTileCache

/**
 * The downloaded contents.
 */
public class ExportVectorTilesResult internal constructor(
    internal val coreExportVectorTilesResult: CoreExportVectorTilesResult
) {

    /**
     * ExportVectorTilesJob's result converter builds its result through this factory.
     */
    internal object Factory : WrappingFactory<CoreExportVectorTilesResult, ExportVectorTilesResult>(
        { ExportVectorTilesResult(it) }
    )

    /**
     * The downloaded vector tile cache.
     */
    private var _vectorTileCache: VectorTileCache? = null
    /**
     * The getter converts the core cache only while the backing field is null, and !! fails if
     * conversion returns null.
     */
    public val vectorTileCache: VectorTileCache
        get() = _vectorTileCache ?: coreExportVectorTilesResult.vectorTileCache
            .let { coreObj ->
                VectorTileCache.Factory.convertToPublic(coreObj)!!.also {
                    // Storing the wrapper makes later reads return this same instance.
                    _vectorTileCache = it
                }
            }

    /**
     * The downloaded item resource cache.
     */
    private var _itemResourceCache: ItemResourceCache? = null
    /**
     * This follows the same lazy, memoized pattern as vectorTileCache.
     */
    public val itemResourceCache: ItemResourceCache
        get() = _itemResourceCache ?: coreExportVectorTilesResult.itemResourceCache
            .let { coreObj ->
                ItemResourceCache.Factory.convertToPublic(coreObj)!!.also {
                    _itemResourceCache = it
                }
            }
}
