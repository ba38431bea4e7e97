package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMTSService
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A Web Map Tile Service (WMTS) is a standard protocol for serving georeferenced map tiles.
 */
public class WmtsService internal constructor(
    internal val coreWmtsService: CoreWMTSService
) : Loadable by LoadableImplWithCore(coreWmtsService) {

    /**
     * Constructs WmtsService with URL to the RESTful endpoint available at the server.
     */
    public constructor(url: String) : this(CoreWMTSService(url))

    /**
     * Converted from the core on first read and then reused for every later read of
     * customParameters.
     */
    private lateinit var _customParameters: MutableDictionaryImpl<String, String>

    /**
     * Gets the custom parameters to be passed to the WMTS service with the map request.
     */
    public val customParameters: Map<String, String>
        get() {
            if (!::_customParameters.isInitialized) {
                _customParameters = coreWmtsService.customParameters.convertToPublic()
            }
            return _customParameters
        }

    /**
     * Null until first read of serviceInfo; after that, the converted wrapper is kept and
     * returned.
     */
    private var _serviceInfo: WmtsServiceInfo? = null

    /**
     * Gets serviceInfo for this WmtsService.
     */
    public val serviceInfo: WmtsServiceInfo
        get() {
            // The core's serviceInfo is converted at most once per WmtsService.
            return _serviceInfo ?: run {
                WmtsServiceInfo.Factory.convertToPublic(coreWmtsService.serviceInfo)!!
                    .also { _serviceInfo = it }
            }
        }

    /**
     * Gets this WmtsService's URL.
     */
    public val url: String
        get() {
            return coreWmtsService.url
        }

    /**
     * Wraps existing CoreWMTSService objects; the public constructor builds a fresh core service
     * from a URL.
     */
    internal object Factory : WrappingFactory<CoreWMTSService, WmtsService>(::WmtsService)
}
