package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOGCFeatureService
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * [OGC](https://www.ogc.org/) API - Features is an example of an OGC standard implemented by a service.
 *
 */
public class OgcFeatureService(internal val coreOgcFeatureService: CoreOGCFeatureService) : Loadable by LoadableImplWithCore(coreOgcFeatureService) {

    /**
     * Builds a new core service from the given URL and wraps it.
     */
    public constructor(url: String) : this(CoreOGCFeatureService(url))

    // Initialized on demand and cached.
    private lateinit var _customParameters: MutableDictionaryImpl<String, String>

    /**
     * Additional custom parameters used by the service (as key-value pairs).
     */
    public val customParameters: Map<String, String>
        get() {
            // The first read converts the core map. Later reads return that same map instance and
            // never re-read the core object.
            if (!::_customParameters.isInitialized) {
                _customParameters = coreOgcFeatureService.customParameters.convertToPublic()
            }
            return _customParameters
        }

    // Initialized on demand and cached.
    private var _serviceInfo: OgcFeatureServiceInfo? = null

    /**
     * The info is kept only after a non-null conversion. A null result means the next read asks
     * the core object again.
     */
    public val serviceInfo: OgcFeatureServiceInfo?
        get() =
            _serviceInfo ?: OgcFeatureServiceInfo.Factory.convertToPublic(coreOgcFeatureService.serviceInfo).also {
                _serviceInfo = it
            }

    /**
     * The URL to the `OGCFeatureService`.
     */
    public val url: String get() = coreOgcFeatureService.url

    /**
     * WrappingFactory here, so this class has no cache registration step.
     */
    internal object Factory : WrappingFactory<CoreOGCFeatureService, OgcFeatureService>(::OgcFeatureService)
}
