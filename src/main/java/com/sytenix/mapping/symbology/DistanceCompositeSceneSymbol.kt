package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDistanceCompositeSceneSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol that can contain multiple symbols. Displayed at a distance from the camera.
 */
public class DistanceCompositeSceneSymbol internal constructor(
    internal val coreDistanceCompositeSceneSymbol: CoreDistanceCompositeSceneSymbol,
    addToCache: Boolean,
) : Symbol(coreDistanceCompositeSceneSymbol) {

    /**
     * Built on the first read of ranges and kept, so every later read returns the same list
     * object.
     */
    private lateinit var _ranges: MutableListImpl<DistanceSymbolRange>

    init {
        if (addToCache) {
            // Registers this wrapper in the factory cache under its core object, so converting
            // that core object back to public form finds this instance.
            Factory.cache(coreDistanceCompositeSceneSymbol, this)
        }
    }

    /**
     * Returns a copy of the DistanceCompositeSceneSymbol.
     */
    override fun clone(): DistanceCompositeSceneSymbol =
        Factory.convertToPublic(coreDistanceCompositeSceneSymbol.clone() as CoreDistanceCompositeSceneSymbol)!!

    /**
     * A mutable list of distance symbol ranges.
     */
    public val ranges: MutableList<DistanceSymbolRange>
        get() {
            // The wrapped list is built only once, on the first read.
            if (!::_ranges.isInitialized) {
                _ranges = coreDistanceCompositeSceneSymbol.ranges.convertToPublic()
            }
            return _ranges
        }

    /**
     * Constructs a default DistanceCompositeSceneSymbol.
     */
    public constructor() : this(CoreDistanceCompositeSceneSymbol(), addToCache = true)

    internal object Factory : WrapperCachingFactory<CoreDistanceCompositeSceneSymbol, DistanceCompositeSceneSymbol>(::DistanceCompositeSceneSymbol)
}
