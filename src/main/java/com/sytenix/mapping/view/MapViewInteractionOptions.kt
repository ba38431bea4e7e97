package com.sytenix.mapping.view

/**
 * Interaction options for the MapView
 */
public data class MapViewInteractionOptions(
  /**
   * Whether interaction handlers are enabled.
   */
  public override var isEnabled: Boolean = true,

  /**
   * Zoom factor applied to double-tap gesture.
   *
   * **Constraints**
   *
   * Must be greater than zero.
   *
   * **Default value**
   *
   * 2
   */
  public override var zoomFactor: Double = 2.0,

  /**
   * Determines whether the MapView will fling and continue to move after
   * you lift your finger following a pan gesture.
   *
   * **Default value**
   *
   * true
   */
  public override var isFlingEnabled: Boolean = true,

  /**
   * Determines whether or not panning is enabled for touch gestures.
   *
   * **Default value**
   *
   * true
   */
  public override var isPanEnabled: Boolean = true,

  /**
   * Determines whether or not zooming is enabled for touch gestures.
   *
   * **Default value**
   *
   * true
   */
  public override var isZoomEnabled: Boolean = true,

  /**
   * Determines whether or not rotation is enabled for touch gestures.
   *
   * **Default value**
   *
   * true
   */
  public override var isRotateEnabled: Boolean = true,

  /**
   * Represents the number of degrees above or below zero below which
   * the MapView's orientation will be set to exactly 0 (north).
   *
   * **Constraints**
   *
   * Cannot be less than 0 or above 180.
   *
   * **Default value**
   *
   * 7.5
   */
  public var snapToNorthThreshold: Double = 7.5,

  /**
   * Determines whether or not the MapView's magnifier will be enabled.
   *
   * **Default value**
   *
   * false
   */
  public var isMagnifierEnabled: Boolean = false,

  /**
   * Determines if the map will pan when the magnifier is near the MapView's edges.
   *
   * **Default value**
   *
   * true
   */
  public var allowMagnifierToPan: Boolean = true
) : InteractionOptions {

  /**
   * These checks run only when an instance is constructed, including through copy(). Later
   * assignments to the var properties are not checked.
   */
  init {
    // Zero is rejected along with negatives, so 2.0 passes and 0.0 throws
    // IllegalArgumentException.
    require(zoomFactor > 0.0) { "Zoom factor cannot be less than or equal to 0." }
    // The range is closed, so both 0.0 and 180.0 are accepted, while -0.1 or 180.5 throws.
    require(snapToNorthThreshold in 0.0..180.0) {
      "Snap to north threshold represents the number of degrees above or below zero " +
        "below which the MapView's orientation will bet set to exactly 0 (north). " +
        "Cannot have a snap to north threshold of less than 0 or above 180."
    }
  }
}
