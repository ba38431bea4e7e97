package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWFSLayerInfo
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The information about a layer in a WFS service.
 */
public class WfsLayerInfo internal constructor(
  internal val coreWfsLayerInfo: CoreWFSLayerInfo,
  addToCache: Boolean
) {

  /**
   * Runs during construction, so the wrapper is registered before any getter can be called.
   */
  init {
    // Callers passing false get a wrapper the factory cache does not track. With true, converting
    // the same core layer info again can return this instance.
    if (addToCache) {
      Factory.cache(coreWfsLayerInfo, this)
    }
  }

  // Cached public wrapper of the core extent, created on first access.
  private var _extent: Envelope? = null

  /**
   * A description of the layer from the metadata.
   */
  public val description: String
    get() = coreWfsLayerInfo.description

  /**
   * The extent of this feature type.
   */
  public val extent: Envelope?
    get() = _extent ?: Envelope.Factory.convertToPublic(coreWfsLayerInfo.extent).also { _extent = it }

  /**
   * A list of keywords from the metadata describing the layer.
   */
  public val keywords: List<String>
    get() = coreWfsLayerInfo.keywords.convertToPublic()

  /**
   * The name of the layer.
   */
  public val name: String
    get() = coreWfsLayerInfo.name

  /**
   * A list of the WKID spatial references supported by this layer.
   */
  public val spatialReferences: List<SpatialReference>
    get() = coreWfsLayerInfo.spatialReferences.convertToPublic()

  /**
   * The title of the layer.
   */
  public val title: String
    get() = coreWfsLayerInfo.title

  /**
   * A [WfsLayerInfo] factory.
   *
   * @exclude
   */
  internal object Factory : WrapperCachingFactory<CoreWFSLayerInfo, WfsLayerInfo>(::WfsLayerInfo)
}
