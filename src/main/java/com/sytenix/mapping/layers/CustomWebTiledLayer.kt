/*
 * Wraps a native web tiled layer built from a URL template, subdomains, tile info and full extent.
 * When the flag is set, the wrapper is registered in a caching factory keyed by the native object.
 */
package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

internal class CustomWebTiledLayer(coreWebTiledLayer: CoreWebTiledLayer,
                                   addToCache: Boolean) :
    WebTiledLayer(coreWebTiledLayer) {

    init {
        // When the flag is false, the wrapper is not cached.
        if (addToCache) {
            Factory.cache(coreWebTiledLayer, this)
        }
    }

    object Factory : WrapperCachingFactory<CoreWebTiledLayer, CustomWebTiledLayer>(::CustomWebTiledLayer)

    /**
     * Always passes true, so layers built here are cached.
     */
    constructor(
        urlTemplate: String,
        subDomains: List<String>,
        tileInfo: TileInfo,
        fullExtent: Envelope
    ) : this(
        CoreWebTiledLayer(
            urlTemplate,
            subDomains.createCoreVector(CoreElementType.STRING),
            tileInfo.coreTileInfo,
            fullExtent.coreEnvelope),
        true)
}
