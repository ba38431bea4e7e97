package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreServiceImageTiledLayer

/**
 * A layer representing a map service that is a tile cache populated with images.
 */
public sealed class ServiceImageTiledLayer(
    internal val coreServiceImageTiledLayer: CoreServiceImageTiledLayer
) : ImageTiledLayer(coreServiceImageTiledLayer) {

    /**
     * @suppress
     */
    override fun clone(): ServiceImageTiledLayer {
        // Copies the core layer and wraps the copy. A null wrapper fails at !!, and a copy of
        // another core type fails at the cast.
        return ServiceImageTiledLayer.Factory.convertToPublic(
            coreServiceImageTiledLayer.clone() as CoreServiceImageTiledLayer
        )!!
    }

    internal object Factory : ServiceImageTiledLayerFactory()
}
