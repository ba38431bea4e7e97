package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMSServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Metadata about a WMS service provided by a [WmsService]. Describes the service and the
 * collection of supported layers.
 *
 * @property title Title of the service.
 * @property name Name of the service.
 * @property description Description of the service.
 * @property keywords List of keywords associated with this service.
 * @property layerInfos A list of information for the map layers supported by this service.
 * @property imageFormats List of supported image formats.
 */
public class WmsServiceInfo internal constructor(
  internal val coreWmsServiceInfo: CoreWMSServiceInfo,
) {

  /**
   * The name of the WMS service.
   */
  public val name: String get() = coreWmsServiceInfo.name

  /**
   * The title of the WMS service.
   */
  public val title: String get() = coreWmsServiceInfo.title

  /**
   * The WMS service description.
   */
  public val description: String get() = coreWmsServiceInfo.description

  /**
   * The list of keywords describing the WMS service.
   */
  public val keywords: List<String> get() = coreWmsServiceInfo.keywords.convertToPublic()

  /**
   * A list of the layer information available from the WMS service.
   */
  public val layerInfos: List<WmsLayerInfo> get() = 
    coreWmsServiceInfo.layerInfos.convertToPublic()

  /**
   * List of supported image formats for the WMS service.
   */
  public val imageFormats: List<MapServiceImageFormat> get() = 
    coreWmsServiceInfo.imageFormats.convertToPublic()

  /**
   * Uses WrappingFactory, and no constructor step registers the wrapper. Nothing is held on this
   * class, so each list getter calls convertToPublic on the core collection every time it is read.
   */
  internal object Factory : WrappingFactory<CoreWMSServiceInfo, WmsServiceInfo>(::WmsServiceInfo)
}
