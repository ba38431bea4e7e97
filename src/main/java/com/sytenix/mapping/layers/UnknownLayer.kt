package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreUnknownLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A representation of a layer that is unknown to the SDK.
 */
public class UnknownLayer internal constructor(
    internal val coreUnknownLayer: CoreUnknownLayer,
    addToCache: Boolean
) : Layer(coreUnknownLayer) {
    
    public object Factory : WrapperCachingFactory<CoreUnknownLayer, UnknownLayer>(::UnknownLayer)
    
    init {
        /**
         * The layer is registered only when asked, so Factory can return this instance for
         * coreUnknownLayer.
         */
        if (addToCache) {
            Factory.cache(coreUnknownLayer, this)
        }
    }
    
    /**
     * Creates a new deep copy of this unknown layer.
     */
    override fun clone(): UnknownLayer =
        Factory.convertToPublic(coreUnknownLayer.clone() as CoreUnknownLayer)!!
}
