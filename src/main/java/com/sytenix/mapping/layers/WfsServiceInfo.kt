package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWFSServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The metadata information for a service.
 */
public class WfsServiceInfo internal constructor(
  internal val coreWfsServiceInfo: CoreWFSServiceInfo
) {

  /**
   * A description of the service from its metadata.
   */
  public val description: String
    get() = coreWfsServiceInfo.description

  /**
   * A list of keywords from the metadata describing the service.
   */
  public val keywords: List<String>
    get() = coreWfsServiceInfo.keywords.convertToPublic()

  /**
   * A list of descriptions of the layers.
   */
  public val layerInfos: List<WfsLayerInfo>
    get() = coreWfsServiceInfo.layerInfos.convertToPublic()

  /**
   * The title of the service from its metadata.
   */
  public val title: String
    get() = coreWfsServiceInfo.title

  /**
   * A [WfsServiceInfo] factory.
   *
   * @exclude
   */
  internal object Factory : WrappingFactory<CoreWFSServiceInfo, WfsServiceInfo>(::WfsServiceInfo)
}
