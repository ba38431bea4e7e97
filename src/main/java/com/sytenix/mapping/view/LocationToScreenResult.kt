package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLocationToScreenResult
import com.sytenix.internal.wrapping.WrappingFactory

/*
 * Holds the result of converting a map or scene location to a screen location.
 */
public class LocationToScreenResult internal constructor(
  internal val coreLocationToScreenResult: CoreLocationToScreenResult
) {
  /**
   * Wraps a CoreLocationToScreenResult through the constructor reference; screenPoint and
   * visibility are converted from the core result on every read, never stored here.
   */
  public companion object Factory :
    WrappingFactory<CoreLocationToScreenResult, LocationToScreenResult>(::LocationToScreenResult)

  /**
   * The location converted to a screen point.
   */
  public val screenPoint: DoubleXY get() = DoubleXY.Factory.convertToPublic(coreLocationToScreenResult.screenPoint)

  /**
   * The visibility state of the point.
   */
  public val visibility: SceneLocationVisibility
    get() = SceneLocationVisibility.Factory.convertToPublic(coreLocationToScreenResult.visibility)
}
