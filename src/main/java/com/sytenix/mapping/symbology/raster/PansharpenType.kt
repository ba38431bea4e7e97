package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePansharpenType

/**
 * Pansharpen type.
 */
public sealed class PansharpenType(internal val corePansharpenType: CorePansharpenType) {
  /**
   * No pansharpening method is defined.
   */
  public object None : PansharpenType(CorePansharpenType.NONE)

  /**
   * An Intensity, Hue, Saturation algorithm.
   */
  public object Ihs : PansharpenType(CorePansharpenType.IHS)

  /**
   * A simple arithmetic combination of color and panchromatic bands.
   */
  public object Brovey : PansharpenType(CorePansharpenType.BROVEY)

  /**
   * A weighted average of the source bands.
   */
  public object Mean : PansharpenType(CorePansharpenType.MEAN)

  /**
   * A proprietary pansharpening algorithm.
   */
  public object Esri : PansharpenType(CorePansharpenType.ESRI)

  /**
   * Gram-Schmidt spectral sharpening.
   */
  public object GramSchmidt : PansharpenType(CorePansharpenType.GRAMSCHMIDT)

  public object Factory {
    /**
     * Maps each core value to its singleton object. The when has no else branch, so a new core
     * pansharpen type stops this from compiling until a branch is added here.
     */
    public fun convertToPublic(corePansharpenType: CorePansharpenType): PansharpenType {
      return when (corePansharpenType) {
        CorePansharpenType.NONE -> None
        CorePansharpenType.IHS -> Ihs
        CorePansharpenType.BROVEY -> Brovey
        CorePansharpenType.MEAN -> Mean
        CorePansharpenType.ESRI -> Esri
        CorePansharpenType.GRAMSCHMIDT -> GramSchmidt
      }
    }
  }
}
