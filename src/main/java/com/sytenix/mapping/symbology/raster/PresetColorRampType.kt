package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePresetColorRampType

/**
 * The type of color ramp used with the [ColormapRenderer].
 */
public sealed class PresetColorRampType(internal val corePresetColorRampType: CorePresetColorRampType) {
  /**
   * No color ramp type is defined.
   */
  public object None : PresetColorRampType(CorePresetColorRampType.NONE)

  /**
   * Creates a Colormap with an elevation color ramp.
   *
   * Values less than 0 will have the NoData color to visualize
   * underwater areas. DEM statistics are required to apply the ramp.
   */
  public object Elevation : PresetColorRampType(CorePresetColorRampType.ELEVATION)

  /**
   * Creates a Colormap with a screened color ramp.
   *
   * It provides a nice-looking relief background for topographic maps.
   * DEM statistics are required to apply the ramp.
   */
  public object DemScreen : PresetColorRampType(CorePresetColorRampType.DEMSCREEN)

  /**
   * Creates a Colormap with a DEM color ramp.
   *
   * It is similar to the screened color ramp but provides more color variation.
   * It is useful for lit relief or slope maps. Note: it is very noisy,
   * especially on non-smoothed digital elevation models.
   * DEM statistics are required to apply the ramp.
   */
  public object DemLight : PresetColorRampType(CorePresetColorRampType.DEMLIGHT)

  public object Factory {
    /**
     * Returns one of the shared singleton objects, so callers can compare results by identity or
     * match them in a when on the subclass. There is no else branch, so a new core ramp type
     * breaks compilation here until it is mapped.
     */
    public fun convertToPublic(corePresetColorRampType: CorePresetColorRampType): PresetColorRampType {
      return when (corePresetColorRampType) {
        CorePresetColorRampType.NONE -> None
        CorePresetColorRampType.ELEVATION -> Elevation
        CorePresetColorRampType.DEMSCREEN -> DemScreen
        CorePresetColorRampType.DEMLIGHT -> DemLight
      }
    }
  }
}
