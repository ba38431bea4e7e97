package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreWMSSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A WMS sublayer represents a portion of a WMS layer that matches a single map layer
 * of the WMS service.
 */
public class WmsSublayer internal constructor(
    internal val coreWmsSublayer: CoreWMSSublayer,
    addToCache: Boolean
) : LayerContent by LayerContentImpl(coreWmsSublayer) {

    /**
     * Registers this wrapper in Factory's cache under its core object; when addToCache is false,
     * no entry is made here.
     */
    init {
        if (addToCache) {
            Factory.cache(coreWmsSublayer, this)
        }
    }

    /**
     * The currently selected style of the WMS sublayer.
     */
    public var currentStyle: String
        get() = coreWmsSublayer.currentStyle
        set(value) {
            // The style is stored only on the core sublayer; this wrapper keeps no copy, so reads
            // always reflect the latest value set.
            coreWmsSublayer.currentStyle = value
        }

    private lateinit var _sublayerInfo: WmsLayerInfo

    /**
     * The initialization information about the sublayer.
     */
    public val sublayerInfo: WmsLayerInfo
        get() {
            // Converted on first read only; later reads return the same WmsLayerInfo instance.
            if (!::_sublayerInfo.isInitialized) {
                // The !! throws NullPointerException if the conversion yields null.
                _sublayerInfo = WmsLayerInfo.Factory.convertToPublic(coreWmsSublayer.sublayerInfo)!!
            }
            return _sublayerInfo
        }

    public fun clone(): WmsSublayer {
        // Wraps the core's clone through the caching factory; the !! throws if that conversion
        // returns null.
        return Factory.convertToPublic(coreWmsSublayer.clone())!!
    }

    internal object Factory : WrapperCachingFactory<CoreWMSSublayer, WmsSublayer>(::WmsSublayer)
}

/**
 * Exposes this sublayer as a generic CoreElement built from its core object.
 */
internal val WmsSublayer.coreElementForWmsSublayer: CoreElement
    get() =
        CoreElement.fromWMSSublayer(coreWmsSublayer)
