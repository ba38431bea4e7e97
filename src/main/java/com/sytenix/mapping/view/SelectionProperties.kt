package com.sytenix.mapping.view

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSelectionProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines selection properties to customize the default symbology of selected features.
 */
public class SelectionProperties(
  internal val coreSelectionProperties: CoreSelectionProperties
) {

  /**
   * The color tint used to show selected features when using a selection method that
   * highlights the feature.
   */
  public var color: Color
    get() {
      // No color is stored on this class. Every read goes to the core object, so changes made on
      // the core side show up here.
      val coreColor = coreSelectionProperties.getColor()
      // The !! turns a null conversion result into a NullPointerException, so the getter never
      // returns null.
      return Color.Factory.convertToPublic(coreColor)!!
    }
    set(color) {coreSelectionProperties.setColor(color.coreColor)
    }

  /**
   * Creates selection properties with the given color, cyan by default. The color can also be
   * customized later by assigning the value of the color property.
   */
  public constructor(color: Color = Color.cyan) : this(CoreSelectionProperties(color.coreColor))

    internal object Factory : WrappingFactory<CoreSelectionProperties, SelectionProperties>({SelectionProperties(it)})
}
