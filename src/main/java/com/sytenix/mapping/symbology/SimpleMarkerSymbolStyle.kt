/*
 * Pairs each core marker style constant with one public singleton object for six marker shapes.
 * SimpleMarkerSymbol passes the held core constant down when it is constructed or its style is
 * set. Its style getter calls Factory to turn the core value back into the shared object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleMarkerSymbolStyle

/**
 * Describes the style for a SimpleMarkerSymbol.
 */
public sealed class SimpleMarkerSymbolStyle(internal val coreSimpleMarkerSymbolStyle: CoreSimpleMarkerSymbolStyle) {

  /**
   * A circular symbol.
   */
  public object Circle : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.CIRCLE)

  /**
   * A cross symbol.
   */
  public object Cross : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.CROSS)

  /**
   * A diamond symbol.
   */
  public object Diamond : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.DIAMOND)

  /**
   * A square symbol.
   */
  public object Square : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.SQUARE)

  /**
   * A triangle symbol.
   */
  public object Triangle : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.TRIANGLE)

  /**
   * An X shaped symbol.
   */
  public object X : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.X)

  internal object Factory {
    fun convertToPublic(coreSimpleMarkerSymbolStyle: CoreSimpleMarkerSymbolStyle): SimpleMarkerSymbolStyle {
      // Each branch returns an existing object, so a style read back can be compared by identity.
      // With no else branch, the when must list every core constant to compile.
      return when (coreSimpleMarkerSymbolStyle) {
        CoreSimpleMarkerSymbolStyle.CIRCLE -> Circle
        CoreSimpleMarkerSymbolStyle.CROSS -> Cross
        CoreSimpleMarkerSymbolStyle.DIAMOND -> Diamond
        CoreSimpleMarkerSymbolStyle.SQUARE -> Square
        CoreSimpleMarkerSymbolStyle.TRIANGLE -> Triangle
        CoreSimpleMarkerSymbolStyle.X -> X
      }
    }
  }
}
