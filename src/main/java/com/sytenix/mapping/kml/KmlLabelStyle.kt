package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLLabelStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A label style in a KML document.
 *
 * @param coreKmlLabelStyle The underlying core object that the KmlLabelStyle is a wrapper of.
 */
public class KmlLabelStyle internal constructor(internal val coreKmlLabelStyle: CoreKMLLabelStyle) :
  KmlColorStyle(coreKmlLabelStyle) {

  /**
   * The scale for the label.
   */
  public var scale: Double
    get() = coreKmlLabelStyle.scale
    set(value) {
      // The scale is not kept in this wrapper. The getter always reads it back from the core
      // object.
      coreKmlLabelStyle.setScale(value)
    }

  /**
   * Creates a KmlLabelStyle with a given color and scale value.
   *
   * @param color The color to be applied to the label
   * @param scale The scale for the label
   */
  public constructor(
    color: Color = Color.white,
    scale: Double = 1.0
  ) : this(CoreKMLLabelStyle(color.coreColor, scale))

  /**
   * Wraps core label styles that come back from the core layer, using the internal constructor.
   */
  internal object Factory :
    WrappingFactory<CoreKMLLabelStyle, KmlLabelStyle>(::KmlLabelStyle)
}
