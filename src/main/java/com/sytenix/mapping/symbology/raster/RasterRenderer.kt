package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRasterRenderer

/**
 * Defines the options for displaying a raster dataset.
 */
public sealed class RasterRenderer(internal val coreRasterRenderer: CoreRasterRenderer) {
  /**
   * The type of RasterRenderer.
   */
  internal val objectType: RasterRendererType
    get() {
      // Recomputed from the core object on every access and never cached.
      return RasterRendererType.Factory.convertToPublic(coreRasterRenderer.getObjectType())
    }

  internal object Factory : RasterRendererFactory()
}
