/*
 * Holds the interaction switches and zoom factor of a scene view; every switch defaults to true
 * and the zoom factor to 2.0.
 */
package com.sytenix.mapping.view

/**
 * Options that decide which user interactions a [SceneView] responds to.
 */
public data class SceneViewInteractionOptions(
  public override var isEnabled: Boolean = true,

  public override var zoomFactor: Double = 2.0,

  public override var isFlingEnabled: Boolean = true,

  public override var isPanEnabled: Boolean = true,

  public override var isZoomEnabled: Boolean = true,

  public override var isRotateEnabled: Boolean = true
) : InteractionOptions {

  init {
    // Runs on each construction, copy() included, so zoomFactor = 0.0 or -1.0 throws
    // IllegalArgumentException.
    require(zoomFactor > 0.0) { "Zoom factor cannot be less than or equal to 0." }
  }
}
