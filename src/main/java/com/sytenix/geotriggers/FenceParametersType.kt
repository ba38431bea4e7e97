package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceParametersType

/**
 * The type of [FenceParameters].
 */
public sealed class FenceParametersType(
  internal val coreFenceParametersType: CoreFenceParametersType
) {
  /**
   * Create fence parameters using a graphic.
   */
  public object GraphicFenceParameters : FenceParametersType(CoreFenceParametersType.GRAPHICFENCEPARAMETERS)

  /**
   * Create fence parameters using a feature.
   */
  public object FeatureFenceParameters : FenceParametersType(CoreFenceParametersType.FEATUREFENCEPARAMETERS)

  /**
   * Create fence parameters using a graphics overlay.
   */
  public object GraphicsOverlayFenceParameters : FenceParametersType(CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS)

  internal object Factory {
    /**
     * Returns one shared object per core value, so results can be compared by identity.
     */
    fun convertToPublic(coreFenceParametersType: CoreFenceParametersType): FenceParametersType {
      // This when has no else branch, so a new core value fails to compile until it is mapped
      // here.
      return when (coreFenceParametersType) {
        CoreFenceParametersType.GRAPHICFENCEPARAMETERS -> GraphicFenceParameters
        CoreFenceParametersType.FEATUREFENCEPARAMETERS -> FeatureFenceParameters
        CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS -> GraphicsOverlayFenceParameters
      }
    }
  }
}
