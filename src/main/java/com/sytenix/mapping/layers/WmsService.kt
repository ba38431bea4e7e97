package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMSService
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Connects to and provides information about a WMS service.
 *
 * A WMS service represents a connection to an OGC Web Map Service (WMS).
 * It provides a [WmsServiceInfo] to describe the service and its layers.
 *
 * @property url The URL to the WMS service.
 * @property version Version of OGC Web Map Service specification.
 * @property customParameters Optional service custom parameters.
 */
public class WmsService(internal val coreWmsService: CoreWMSService) :
  Loadable by LoadableImplWithCore(coreWmsService) {

  /**
   * Creates a WMS service from the specified wms [url].
   */
  public constructor(url: String) : this(CoreWMSService(url))

  /**
   * Url of the service
   */
  public val url: String get() = coreWmsService.url

  /**
   * Version of OGC Web Map Service specification.
   */
  public val version: WmsVersion get() = WmsVersion.Factory.convertToPublic(coreWmsService.version)

  /**
   * Null until customParameters is first read. It then holds the converted dictionary for the rest
   * of this service's life.
   */
  private var _customParameters: MutableDictionaryImpl<String, String>? = null

  /**
   * Optional service custom parameters.
   */
  public val customParameters: Map<String, String>
    get() = _customParameters ?: coreWmsService.customParameters.convertToPublic<String, String>().also {
      _customParameters = it
    }

  /**
   * Cached only once the core returns a non-null serviceInfo.
   */
  private var _serviceInfo: WmsServiceInfo? = null

  /**
   * A read-only [WmsServiceInfo] describing the WMS service and its layers.
   */
  public val serviceInfo: WmsServiceInfo?
    get() = _serviceInfo ?: WmsServiceInfo.Factory.convertToPublic(coreWmsService.serviceInfo).also {
      // If the core gives no info, null is stored and the next read asks the core again. A value
      // that appears later is still returned and then kept.
      _serviceInfo = it
    }

  /**
   * A wrapping factory for [WmsService].
   */
  internal object Factory : WrappingFactory<CoreWMSService, WmsService>(::WmsService)
}
