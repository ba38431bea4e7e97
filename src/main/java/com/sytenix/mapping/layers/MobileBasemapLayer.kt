package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMobileBasemapLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A `Layer` being used as a `Basemap`, but redirected to a local
 * mobile map package.
 */
public class MobileBasemapLayer internal constructor(internal val coreMobileBasemapLayer: CoreMobileBasemapLayer, addToCache: Boolean): Layer(coreMobileBasemapLayer) {

  /**
   * Registering this wrapper lets later conversions of the same core layer return this instance.
   */
  init {
    if (addToCache) {
      // Wrappers created with addToCache false stay out of the cache.
      Factory.cache(coreMobileBasemapLayer, this)
    }
  }

  /**
   * Creates a clone of `this`.
   */
  public override fun clone(): MobileBasemapLayer = Factory.convertToPublic(coreMobileBasemapLayer.clone() as CoreMobileBasemapLayer)!!

  /**
   * Gets the path to the local Mobile Map Package (.mmpk) being used for this layer.
   */
  public val path: String
    get() = coreMobileBasemapLayer.path

  /**
   * Gets the sublayer IDs for the basemap.
   */
  public val sublayerIds: List<Long>
    get() = coreMobileBasemapLayer.sublayerIds.convertToPublic()

  /**
   * A caching factory, unlike the plain wrapping factories, so a core layer maps back to one
   * wrapper.
   */
  public object Factory : WrapperCachingFactory<CoreMobileBasemapLayer, MobileBasemapLayer>(::MobileBasemapLayer)
}
