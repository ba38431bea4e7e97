package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol drawn with a shape defined by SimpleMarkerSymbolStyle.
 *
 * @property color The color of the symbol. The UI color of the SimpleMarkerSymbol. Defaults to white.
 *
 * @property outline The outline of the symbol defined by aSimpleLineSymbol. Defaults to null.
 *
 * @property size The size of the symbol in points. Defaults to 8.
 *
 * @property style The shape of the symbol defined by a SimpleMarkerSymbolStyle. Defaults to Circle.
 */
public class SimpleMarkerSymbol internal constructor(
  internal val coreSimpleMarkerSymbol: CoreSimpleMarkerSymbol,
  addToCache: Boolean,
) : MarkerSymbol(coreSimpleMarkerSymbol) {

  /**
   * Only the public constructor passes true here. The Factory lambda passes its own flag, so
   * whether this wrapper is registered against its core symbol is decided in one place.
   */
  init {
    if (addToCache) {
      Factory.cache(coreSimpleMarkerSymbol, this)
    }
  }

  /**
   * The outline of the symbol defined by aSimpleLineSymbol. Defaults to null.
   *
   */
  private var _outline: SimpleLineSymbol? = null

  /**
   * Constructs a SimpleMarkerSymbol with the given properties.
   *
   * @param style The shape of the symbol defined by a SimpleMarkerSymbolStyle. Defaults to
   * Circle.
   * @param color The color of the symbol. The UI color of the SimpleMarkerSymbol. Defaults to white.
   * @param size The size of the symbol in points. Defaults to 8.
   */
  public constructor(
    style: SimpleMarkerSymbolStyle = SimpleMarkerSymbolStyle.Circle,
    color: Color = Color.white,
    size: Float = 8f
  ) : this(
    coreSimpleMarkerSymbol = CoreSimpleMarkerSymbol(
      style.coreSimpleMarkerSymbolStyle,
      color.coreColor,
      size
    ),
    addToCache = true
  )

  /**
   * Clones the core symbol and wraps the copy through the Factory, so the result is a separate
   * wrapper. The !! relies on a non-null core object always converting to a non-null wrapper.
   */
  public override fun clone(): SimpleMarkerSymbol =
    Factory.convertToPublic(coreSimpleMarkerSymbol.clone() as CoreSimpleMarkerSymbol)!!

  /**
   * Equality is decided by the core symbols, so two wrappers around equal core symbols are equal.
   */
  public override fun equals(other: Any?): Boolean =
    if (other is SimpleMarkerSymbol) coreSimpleMarkerSymbol == other.coreSimpleMarkerSymbol
    else false

  public var color: Color
    get() = Color.Factory.convertToPublic(coreSimpleMarkerSymbol.color)!!
    set(value) {
      coreSimpleMarkerSymbol.color = value.coreColor
    }

  public var outline: SimpleLineSymbol?
    get() {
      // Returns the remembered wrapper so repeated reads give the same SimpleLineSymbol instance.
      val value = _outline
      return if (value != null) value
      else {
        SimpleLineSymbol.Factory.convertToPublic(coreSimpleMarkerSymbol.outline).also {
          // A null outline is not remembered, so the core symbol is asked again on the next read.
          if (it != null) {
            _outline = it
          }
        }
      }
    }
    set(value) {
      // Keeps the wrapper and the core outline in step. Setting null clears both.
      _outline = value
      coreSimpleMarkerSymbol.outline = value?.coreSimpleLineSymbol
    }

  public var size: Float
    get() = coreSimpleMarkerSymbol.size
    set(value) {
      coreSimpleMarkerSymbol.size = value
    }

  public var style: SimpleMarkerSymbolStyle
    get() = SimpleMarkerSymbolStyle.Factory.convertToPublic(coreSimpleMarkerSymbol.style)
    set(value) {
      coreSimpleMarkerSymbol.style = value.coreSimpleMarkerSymbolStyle
    }

  /**
   * Returns a MultilayerPointSymbol object from this SimpleMarkerSymbol.
   */
  public fun toMultilayerSymbol(): MultilayerPointSymbol =
    MultilayerPointSymbol.Factory.convertToPublic(coreSimpleMarkerSymbol.toMultilayerSymbol())!!

  internal object Factory : WrapperCachingFactory<CoreSimpleMarkerSymbol, SimpleMarkerSymbol>(
    { coreSimpleMarkerSymbol, addToCache ->
      SimpleMarkerSymbol(coreSimpleMarkerSymbol, addToCache)
    }
  )
}
