/*
 * Converts core raster renderer type values into singleton objects of an internal sealed class,
 * which RasterRenderer.objectType uses to report what kind of renderer a core renderer is. Each
 * object carries its core value, and the factory maps back the other way.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRasterRendererType

internal sealed class RasterRendererType(internal val coreRasterRendererType: CoreRasterRendererType) {
  /**
   * Within this class and its factory, the name RasterRenderer means this nested object, not the
   * public renderer class.
   */
  object RasterRenderer : RasterRendererType(CoreRasterRendererType.RASTERRENDERER)

  object BlendRenderer : RasterRendererType(CoreRasterRendererType.BLENDRENDERER)

  object ColormapRenderer : RasterRendererType(CoreRasterRendererType.COLORMAPRENDERER)

  object HillshadeRenderer : RasterRendererType(CoreRasterRendererType.HILLSHADERENDERER)

  object RgbRenderer : RasterRendererType(CoreRasterRendererType.RGBRENDERER)

  object StretchRenderer : RasterRendererType(CoreRasterRendererType.STRETCHRENDERER)

  object Factory {
    fun convertToPublic(coreRasterRendererType: CoreRasterRendererType): RasterRendererType {
      // Because the when is returned as a value, it must cover every core type, so a new core
      // value without a branch here fails to compile.
      return when (coreRasterRendererType) {
        CoreRasterRendererType.RASTERRENDERER -> RasterRenderer
        CoreRasterRendererType.BLENDRENDERER -> BlendRenderer
        CoreRasterRendererType.COLORMAPRENDERER -> ColormapRenderer
        CoreRasterRendererType.HILLSHADERENDERER -> HillshadeRenderer
        CoreRasterRendererType.RGBRENDERER -> RgbRenderer
        CoreRasterRendererType.STRETCHRENDERER -> StretchRenderer
      }
    }
  }
}
