package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreViewLabelProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Configures the display and behavior of labels and callouts for a [GeoView].
 *
 * @property isAnimationEnabled whether the labels and callouts are animated.
 * @property isLabelingEnabled whether feature layer labels and callouts are displayed.
 *
 * @see [GeoView]
 */
public class ViewLabelProperties
/**
 * Wraps an existing core object. The public constructor builds a new one with animation off and
 * labeling on by default.
 */
internal constructor(internal val coreViewLabelProperties: CoreViewLabelProperties) {

  /**
   * Creates a [ViewLabelProperties] instance with the provided view label properties.
   *
   * @param isAnimationEnabled set whether the labels and callouts are animated.
   * Defaults to `false`.
   * @param isLabelingEnabled set whether feature layer labels and callouts are displayed.
   * Defaults to `true`.
   */
  public constructor(
    isAnimationEnabled: Boolean = false,
    isLabelingEnabled: Boolean = true
  ) : this(CoreViewLabelProperties(isAnimationEnabled, isLabelingEnabled))

  /**
   * Specifies whether or not feature layer labels and callouts are animated.
   */
  public var isAnimationEnabled: Boolean
    get() = coreViewLabelProperties.isAnimationEnabled
    set(value) {
      // Writes straight to the core object with no local copy, so the getter always reads current
      // core state.
      coreViewLabelProperties.isAnimationEnabled = value
    }

  /**
   * Specifies whether or not labels and callouts are displayed.
   */
  public var isLabelingEnabled: Boolean
    get() = coreViewLabelProperties.isLabelingEnabled
    set(value) {
      // Like isAnimationEnabled, this writes through to the core object and is never cached here.
      coreViewLabelProperties.isLabelingEnabled = value
    }

  // Wraps an existing core object through the internal constructor.
  internal companion object Factory :
    WrappingFactory<CoreViewLabelProperties, ViewLabelProperties>(::ViewLabelProperties)
}
