package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMSLayerInfo
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Properties associated with an individual WMS layer in a WMS service.
 *
 * Each [WmsLayerInfo] describes an individual layer that you can use to
 * construct a [WmsLayer] to be displayed on the map.
 *
 * @property name Name of the layer used to request it from the service.
 * @property title Title of the layer suitable for display in a client user interface UI.
 * @property description Description of the layer.
 * @property keywords List of keywords associated with this layer.
 * @property spatialReferences List of  [SpatialReference] supported by this layer.
 * @property extent Geographic extent covered by the layer.
 * @property sublayerInfos Nested layers below this layer.
 * @property queryable Indicates whether the layer is queryable.
 * @property fixedImageWidth Fixed width of the image if the layer only supports fixed image dimensions.
 * @property fixedImageHeight Fixed height of the image if the layer only supports fixed image dimensions.
 * @property styles List of supported styles.
 */
public class WmsLayerInfo internal constructor(
  internal val coreWmsLayerInfo: CoreWMSLayerInfo,
  addToCache: Boolean
) {

  /**
   * A description of the WMS layer.
   */
  public val description: String get() = coreWmsLayerInfo.description

  /**
   * Only extent is kept on the wrapper. Keywords, styles, spatial references and sublayer infos
   * call convertToPublic again on every read.
   */
  private var _extent: Envelope? = null

  /**
   * The extent of the layer.
   */
  public val extent: Envelope? get() =
    _extent ?: Envelope.Factory.convertToPublic(coreWmsLayerInfo.extent).also {
      // When the core has no extent, the converted value is null and null is stored. The next read
      // then asks the core again, so a later non-null extent is still picked up.
      _extent = it
    }

  /**
   * Fixed height of the image if the layer only supports fixed image dimensions.
   */
  public val fixedImageHeight: Int get() = coreWmsLayerInfo.fixedImageHeight

  /**
   * Fixed width of the image if the layer only supports fixed image dimensions.
   */
  public val fixedImageWidth: Int get() = coreWmsLayerInfo.fixedImageWidth

  /**
   * List of keywords associated with the WMS layer.
   */
  public val keywords: List<String> get() = coreWmsLayerInfo.keywords.convertToPublic()

  /**
   * Name of the WMS layer used to request it from the service.
   */
  public val name: String get() = coreWmsLayerInfo.name

  /**
   * Indicates if the WMS layer is opaque.
   */
  public val opaque: Boolean get() = coreWmsLayerInfo.opaque

  /**
   * Indicates if the WMS layer is queryable.
   */
  public val queryable: Boolean get() = coreWmsLayerInfo.queryable

  /**
   * List of the [SpatialReference] supported by the WMS layer.
   */
  public val spatialReferences: List<SpatialReference> get() = 
    coreWmsLayerInfo.spatialReferences.convertToPublic()

  /**
   * List of WMS styles supported by the WMS layer.
   */
  public val styles: List<String> get() = coreWmsLayerInfo.styles.convertToPublic()

  /**
   * Nested layers (sublayers) under the WMS layer.
   */
  public val sublayerInfos: List<WmsLayerInfo> get() = 
    coreWmsLayerInfo.sublayerInfos.convertToPublic()

  /**
   * Title of the WMS layer suitable for display in a client UI.
   */
  public val title: String get() = coreWmsLayerInfo.title

  /**
   * Built with ::WmsLayerInfo, so it takes the same core-plus-addToCache arguments as the
   * constructor.
   */
  internal object Factory : WrapperCachingFactory<CoreWMSLayerInfo, WmsLayerInfo>(::WmsLayerInfo)

  /**
   * Runs last in construction, once coreWmsLayerInfo is set.
   */
  init {
    /**
     * Registers this wrapper for its core object only when addToCache is true, so a Factory lookup
     * for the same core object can find it.
     */
    if (addToCache) Factory.cache(coreWmsLayerInfo, this)
  }
}
