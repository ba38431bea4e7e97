package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A text symbol used for drawing text.
 * The font of the text can be specified using [fontFamily], [fontStyle], [fontWeight], and
 * [fontDecoration]. Background and halo can be drawn behind the text to provide
 * contrast with other graphics.
 */
public class TextSymbol internal constructor(
  internal val coreTextSymbol: CoreTextSymbol,
  addToCache: Boolean,
) : MarkerSymbol(coreTextSymbol) {
  /**
   * Links this wrapper to its core object in Factory. Both public constructors pass true; Factory
   * passes the flag itself when it builds a wrapper through ::TextSymbol.
   */
  init {
    if (addToCache) Factory.cache(coreTextSymbol, this)
  }

  /**
   * Copies the core symbol and wraps the copy, so changes to the clone never reach this instance.
   * The !! throws NullPointerException if the factory returns null for the new core object.
   */
  public override fun clone(): TextSymbol =
    Factory.convertToPublic(coreTextSymbol.clone() as CoreTextSymbol)!!

  /**
   * Creates a TextSymbol.
   */
  public constructor() : this(CoreTextSymbol(), true)

  /**
   * Builds the core symbol from all five values at once and links it in Factory, just like the
   * no-argument constructor.
   */
  public constructor(
    text: String,
    color: Color,
    size: Float,
    horizontalAlignment: HorizontalAlignment,
    verticalAlignment: VerticalAlignment
  ) : this(
    CoreTextSymbol(
      text,
      color.coreColor,
      size,
      horizontalAlignment.coreHorizontalAlignment,
      verticalAlignment.coreVerticalAlignment
    ),
    true
  )

  /**
   * Returns a value indicating if the provided object is equal to this instance.
   *
   * @return `true` if `other` is a TextSymbol wrapping an equal core symbol,
   * otherwise `false`
   */
  override fun equals(other: Any?): Boolean = other is TextSymbol &&
    coreTextSymbol == other.coreTextSymbol

  /**
   * Specifies [Color] that is behind the text.
   */
  public var backgroundColor: Color
    get() = Color.Factory.convertToPublic(coreTextSymbol.backgroundColor)!!
    set(value) {
      // Each setter writes directly to the core object and the wrapper keeps no copy, so anything
      // holding the same core object sees the change.
      coreTextSymbol.backgroundColor = value.coreColor
    }

  /**
   * Specifies [Color] of the text.
   */
  public var color: Color
    get() = Color.Factory.convertToPublic(coreTextSymbol.color)!!
    set(value) {
      coreTextSymbol.color = value.coreColor
    }

  /**
   * Specifies the decoration applied to text.
   */
  public var fontDecoration: FontDecoration
    get() = FontDecoration.Factory.convertToPublic(coreTextSymbol.fontDecoration)
    set(value) {
      coreTextSymbol.fontDecoration = value.coreFontDecoration
    }

  /**
   * Specifies the font family for the text.
   */
  public var fontFamily: String
    get() = coreTextSymbol.fontFamily
    set(value) {
      coreTextSymbol.fontFamily = value
    }

  /**
   * Specifies the style applied to text.
   */
  public var fontStyle: FontStyle
    get() = FontStyle.Factory.convertToPublic(coreTextSymbol.fontStyle)
    set(value) {
      coreTextSymbol.fontStyle = value.coreFontStyle
    }

  /**
   * Specifies the weight applied to text.
   */
  public var fontWeight: FontWeight
    get() = FontWeight.Factory.convertToPublic(coreTextSymbol.fontWeight)
    set(value) {
      coreTextSymbol.fontWeight = value.coreFontWeight
    }

  /**
   * Specifies [Color] of the halo around the text. May be null.
   */
  public var haloColor: Color?
    get() = Color.Factory.convertToPublic(coreTextSymbol.haloColor)
    set(value) {
      // A null value is passed to the core as null, so assigning null clears the halo color
      // instead of being rejected.
      coreTextSymbol.haloColor = value?.coreColor
    }

  /**
   * Width of the halo that is drawn around the text.
   */
  public var haloWidth: Float
    get() = coreTextSymbol.haloWidth
    set(value) {
      coreTextSymbol.haloWidth = value
    }

  /**
   * Specifies [HorizontalAlignment].
   */
  public var horizontalAlignment: HorizontalAlignment
    get() =
      HorizontalAlignment.Factory.convertToPublic(coreTextSymbol.horizontalAlignment)
    set(value) {
      coreTextSymbol.horizontalAlignment = value.coreHorizontalAlignment
    }

  /**
   * Specifies whether kerning is applied to text.
   */
  public var kerningEnabled: Boolean
    get() = coreTextSymbol.kerningEnabled
    set(kerningEnabled) {
      coreTextSymbol.kerningEnabled = kerningEnabled
    }

  /**
   * Specifies [Color] of the text outline. May be null.
   */
  public var outlineColor: Color?
    get() = Color.Factory.convertToPublic(coreTextSymbol.outlineColor)
    set(value) {
      // As with haloColor, assigning null passes null to the core and clears the outline color.
      coreTextSymbol.outlineColor = value?.coreColor
    }

  /**
   * Width of the outline that is drawn around the text.
   */
  public var outlineWidth: Float
    get() = coreTextSymbol.outlineWidth
    set(value) {
      coreTextSymbol.outlineWidth = value
    }

  /**
   * Specifies the size of the text.
   */
  public var size: Float
    get() = coreTextSymbol.size
    set(value) {
      coreTextSymbol.size = value
    }

  /**
   * The string shown in the text symbol.
   */
  public var text: String
    get() = coreTextSymbol.text
    set(value) {
      coreTextSymbol.text = value
    }

  /**
   * Specifies [VerticalAlignment].
   */
  public var verticalAlignment: VerticalAlignment
    get() =
      VerticalAlignment.Factory.convertToPublic(coreTextSymbol.verticalAlignment)
    set(value) {
      coreTextSymbol.verticalAlignment = value.coreVerticalAlignment
    }

  /**
   * Creates wrappers through the internal constructor, so those wrappers run the same init block
   * as ones built directly.
   */
  internal object Factory :
    WrapperCachingFactory<CoreTextSymbol, TextSymbol>(::TextSymbol)
}
