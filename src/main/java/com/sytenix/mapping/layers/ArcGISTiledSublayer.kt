package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISTiledSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A sublayer in a map image layer retrieved from an ArcGIS Map Service that
 * has been enabled for on-demand caching (retrieved tile by tile). Such layers are cached on the server
 * with fixed scales and tile sizes. This allows for the maximum performance in both displaying and querying.
 */
public class ArcGISTiledSublayer internal constructor (
  internal val coreArcGISTiledSublayer: CoreArcGISTiledSublayer,
  addToCache: Boolean,
) : ArcGISSublayer(coreArcGISTiledSublayer) {

  /**
   * Registers this wrapper with Factory against its native sublayer only when the caller asks for
   * it.
   */
  init {
    if (addToCache) Factory.cache(coreArcGISTiledSublayer, this)
  }

  internal object Factory : WrapperCachingFactory<CoreArcGISTiledSublayer, ArcGISTiledSublayer>(::ArcGISTiledSublayer)

  /**
   * The cast or `!!` throws if the native clone is not a CoreArcGISTiledSublayer or yields no
   * wrapper.
   */
  override fun clone(): ArcGISTiledSublayer = Factory.convertToPublic(coreArcGISTiledSublayer.clone() as CoreArcGISTiledSublayer)!!
}
