package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSurfacePlacement

/**
 * Designates the surface behavior of a graphic.
 */
public sealed class SurfacePlacement(internal val coreSurfacePlacement: CoreSurfacePlacement) {
  /**
   * Designates that a graphic should follow the surface and will remain flat, oriented to face the camera.
   */
  public object DrapedBillboarded : SurfacePlacement(CoreSurfacePlacement.DRAPEDBILLBOARDED)

  /**
   * Designates that a graphic should take the height value from the geometry.
   */
  public object Absolute : SurfacePlacement(CoreSurfacePlacement.ABSOLUTE)

  /**
   * Designates that a graphic should position itself relative to the base of the scene.
   */
  public object Relative : SurfacePlacement(CoreSurfacePlacement.RELATIVE)

  /**
   * Designates that a graphic should position itself relative to the surface of the scene.
   */
  public object RelativeToScene : SurfacePlacement(CoreSurfacePlacement.RELATIVETOSCENE)

  /**
   * Designates that the graphic surface follows the scene and is flat on the ground, oriented vertically.
   */
  public object DrapedFlat : SurfacePlacement(CoreSurfacePlacement.DRAPEDFLAT)

  /**
   * This turns a core placement into one of the five public singletons. The result can be compared
   * with === or matched in a when without an else.
   */
  internal object Factory {
    fun convertToPublic(coreSurfacePlacement: CoreSurfacePlacement): SurfacePlacement {
      // There is no fallback branch, so adding a core placement breaks compilation here until it
      // is mapped. The two draped modes stay as separate cases.
      return when(coreSurfacePlacement) {
        CoreSurfacePlacement.DRAPEDBILLBOARDED -> DrapedBillboarded
        CoreSurfacePlacement.ABSOLUTE -> Absolute
        CoreSurfacePlacement.RELATIVE -> Relative
        CoreSurfacePlacement.RELATIVETOSCENE -> RelativeToScene
        CoreSurfacePlacement.DRAPEDFLAT -> DrapedFlat
      }
    }
  }
}
