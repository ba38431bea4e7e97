package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLLineStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A line style in a KML document.
 *
 * @param coreKmlLineStyle The underlying core object that the KmlLineStyle is a wrapper of.
 */
public class KmlLineStyle internal constructor(internal val coreKmlLineStyle: CoreKMLLineStyle) :
  KmlColorStyle(coreKmlLineStyle) {

  /**
   * Creates a KmlLineStyle with a given color and width value.
   *
   * @param color The color applied to the line
   * @param width The width of the line
   */
  public constructor(
    color: Color = Color.white,
    width: Double = 1.0
  ) : this(CoreKMLLineStyle(color.coreColor, width))

  /**
   * The width of the line.
   */
  public var width: Double
    get() = coreKmlLineStyle.width
    set(value) {
      // The width is not kept in this wrapper. The getter always reads it back from the core
      // object.
      coreKmlLineStyle.setWidth(value)
    }

  /**
   * Wraps core line styles that come back from the core layer, using the internal constructor.
   */
  internal object Factory :
    WrappingFactory<CoreKMLLineStyle, KmlLineStyle>(::KmlLineStyle)
}
