package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWFSService
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A WFS service.
 */
public class WfsService(
internal val coreWfsService : CoreWFSService
) : Loadable by LoadableImplWithCore(coreWfsService) {

  /**
   * A `WfsService` object.
   *
   * @param url The URL to the WFS service
   */
  public constructor(url: String) : this(CoreWFSService(url))

  // Public wrappers of core objects, created on first access.
  private lateinit var _customParameters: MutableDictionaryImpl<String, String>
  /**
   * Caching happens only for a non-null result. Until one is seen, each read of serviceInfo asks
   * the core again.
   */
  private var _serviceInfo: WfsServiceInfo? = null

  /**
   * A mutable dictionary of custom parameters to append to the requests made to the WFS
   * server. Add custom parameters directly (key-value pairs) to override default parameters.
   */
  public val customParameters: MutableMap<String, String>
    get() {
      // Converted once on first read, after which every read returns the same MutableMap instance.
      // Edits made through one reference are therefore seen by the next read.
      if (!::_customParameters.isInitialized) {
        _customParameters = coreWfsService.customParameters.convertToPublic()
      }
      return _customParameters
    }

  /**
   * Information about this service.
   */
  public val serviceInfo: WfsServiceInfo?
    get() = _serviceInfo ?: WfsServiceInfo.Factory.convertToPublic(coreWfsService.serviceInfo).also { _serviceInfo = it }

  /**
   * The URL address to the service.
   */
  public val url: String
    get() = coreWfsService.url

  /**
   * A [WfsService] factory.
   *
   * @exclude
   */
  internal object Factory : WrappingFactory<CoreWFSService, WfsService>(::WfsService)
}
