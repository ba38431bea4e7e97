package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWebTiledLayer

/**
 * A 2D basemap layer which allows the developer to use services created by other map server providers.
 */
public sealed class WebTiledLayer(
  internal val coreWebTiledLayer: CoreWebTiledLayer
) : ServiceImageTiledLayer(coreWebTiledLayer) {

  public companion object {
    /** Creates a [WebTiledLayer] from the specified [urlTemplate] and optional parameters.
     *
     * @param urlTemplate the URL for the web tiled layer
     * @param subDomains the subdomains that should be applied to the template listed as `{subDomain}`.
     * @param tileInfo the layer's tiling scheme
     * @param fullExtent the layer's full extent
     */
    public fun create(
      urlTemplate: String,
      subDomains: List<String> = listOf(),
      tileInfo: TileInfo = ImageTiledLayer.defaultTileInfo,
      fullExtent: Envelope = ImageTiledLayer.defaultFullExtent
    ): WebTiledLayer {
      // The sealed class cannot be built directly, so create always returns a CustomWebTiledLayer.
      // By default it has no subdomains and uses the ImageTiledLayer default tiling scheme and
      // full extent.
      return CustomWebTiledLayer(urlTemplate, subDomains, tileInfo, fullExtent)
    }
  }

  /**
   * The sub-domains associated with this layer as listed in the URL template.
   */
  public val subDomains: List<String>
    get() = coreWebTiledLayer.subDomains.convertToPublic()

  /**
   * The URL template for this layer.
   */
  public val urlTemplate: String
    get() = coreWebTiledLayer.templateURI

  /**
   * Creates a new [WebTiledLayer] with identical properties.
   */
  override fun clone(): WebTiledLayer {
    // The cast assumes the core clone is still a CoreWebTiledLayer, and !! asserts that the
    // factory yields a wrapper for that non-null core.
    return Factory.convertToPublic(coreWebTiledLayer.clone() as CoreWebTiledLayer)!!
  }

  /**
   * A [WebTiledLayer] factory.
   */
  internal object Factory : WebTiledLayerFactory()
}
