/*
 * Wraps a core OGC feature collection info object and reads its collection id, title and
 * description straight from it on each access. The extent is converted once and stored. When
 * addToCache is true, the init block registers this wrapper in Factory against its core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreOGCFeatureCollectionInfo
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The feature collection info for an OGC feature collection tree node.
 */
public class OgcFeatureCollectionInfo(internal val coreOgcFeatureCollectionInfo: CoreOGCFeatureCollectionInfo, addToCache: Boolean) {

    public val collectionId: String get() = coreOgcFeatureCollectionInfo.collectionId

    public val description: String get() = coreOgcFeatureCollectionInfo.description

    // Initialized on demand and cached.
    private var _extent: Envelope? = null

    /**
     * If the conversion yields null, _extent stays null, so the conversion runs again on every
     * read.
     */
    public val extent: Envelope?
        get() =
            _extent ?: Envelope.Factory.convertToPublic(coreOgcFeatureCollectionInfo.extent).also {
                _extent = it
            }

    public val title: String get() = coreOgcFeatureCollectionInfo.title

    init {
        if (addToCache) {
            Factory.cache(coreOgcFeatureCollectionInfo, this)
        }
    }

    internal object Factory : WrapperCachingFactory<CoreOGCFeatureCollectionInfo, OgcFeatureCollectionInfo>(::OgcFeatureCollectionInfo)
}
