/*
 * Wraps a core OpenStreetMap layer as a web tiled layer. The public constructor creates a fresh
 * core layer and always caches the wrapper.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A web tiled layer that references [OpenStreetMap Tiles](https://www.openstreetmap.org/).
 *
 */
public class OpenStreetMapLayer internal constructor(internal val coreOpenStreetMapLayer: CoreOpenStreetMapLayer, addToCache: Boolean) : WebTiledLayer(coreOpenStreetMapLayer) {

    public constructor() : this(CoreOpenStreetMapLayer(), true)

    init {
        if (addToCache) {
            Factory.cache(coreOpenStreetMapLayer, this)
        }
    }

    /**
     * The core clone is cast to CoreOpenStreetMapLayer and wrapped through Factory. The !! throws
     * if Factory returns null.
     */
    public override fun clone(): OpenStreetMapLayer = Factory.convertToPublic(coreOpenStreetMapLayer.clone() as CoreOpenStreetMapLayer)!!

    internal object Factory : WrapperCachingFactory<CoreOpenStreetMapLayer, OpenStreetMapLayer>(::OpenStreetMapLayer)
}
