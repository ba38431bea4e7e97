package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A symbol layer that fills the area with a solid color.
 *
 * @property color The color of the symbol. The UI color of the SolidFillSymbolLayer.
 * Defaults to black.
 */
public class SolidFillSymbolLayer internal constructor(
  internal val coreSolidFillSymbolLayer: CoreSolidFillSymbolLayer
) : FillSymbolLayer(coreSolidFillSymbolLayer) {

  /**
   * Initializes a SolidFillSymbolLayer with the given solid fill color.
   *
   * @param color The color of the symbol. The UI color of the SolidFillSymbolLayer.
   * Defaults to black.
   */
  public constructor(color: Color = Color.black) : this(
    coreSolidFillSymbolLayer = CoreSolidFillSymbolLayer(color.coreColor)
  )

  /**
   * Clones the core layer and wraps the copy through the Factory. The !! relies on a non-null core
   * object always converting to a non-null wrapper.
   */
  public override fun clone(): SolidFillSymbolLayer =
    Factory.convertToPublic(coreSolidFillSymbolLayer.clone() as CoreSolidFillSymbolLayer)!!

  public var color: Color
    get() = Color.Factory.convertToPublic(coreSolidFillSymbolLayer.color)!!
    set(value) {
      coreSolidFillSymbolLayer.color = value.coreColor
    }

  /**
   * Unlike the caching factories above, this factory takes no addToCache flag, and the constructor
   * registers nothing.
   */
  internal object Factory : WrappingFactory<CoreSolidFillSymbolLayer, com.sytenix.mapping.symbology.SolidFillSymbolLayer>(
    { coreSolidFillSymbolLayer ->
      SolidFillSymbolLayer(coreSolidFillSymbolLayer)
    }
  )
}
