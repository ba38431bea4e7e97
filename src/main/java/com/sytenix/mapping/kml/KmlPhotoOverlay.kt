/*
 * Wraps a core photo overlay as a KmlNode; Factory builds instances through its lambda, which
 * forwards addToCache so the constructor can register the new wrapper with Factory's cache.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLPhotoOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A [KmlNode] that represents a KML photo overlay.
 */
public class KmlPhotoOverlay internal constructor(
    internal val coreKmlPhotoOverlay: CoreKMLPhotoOverlay,
    addToCache: Boolean
) : KmlNode(coreKmlPhotoOverlay) {

    /**
     * The KmlNode base initializer, which sets the core node's callbacks, has already run here, so
     * a cached wrapper is fully built.
     */
    init {
        if (addToCache) {
            Factory.cache(coreKmlPhotoOverlay, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreKMLPhotoOverlay, KmlPhotoOverlay>(
        { coreKmlPhotoOverlay: CoreKMLPhotoOverlay, addToCache: Boolean ->
            KmlPhotoOverlay(coreKmlPhotoOverlay, addToCache)
        }
    )
}
