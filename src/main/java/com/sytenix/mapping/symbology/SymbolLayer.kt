package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayer

/**
 * Base class of the layers of a multilayer symbol. The base class provides common properties that
 * can be retrieved and set by the user. This includes setting the enabled state of the layer via
 * [isEnabled] and setting whether the symbol layer can be colored by a renderer via [isColorLocked].
 *
 * There are several more-specialized subclasses, including
 * - [FillSymbolLayer]: Base for fill symbol layers
 * - [HatchFillSymbolLayer]: Represents a hatch fill across a polygon
 * - [PictureFillSymbolLayer]: Represents a picture fill across a polygon
 * - [SolidFillSymbolLayer]: Represents a solid fill for a polygon
 * - [MarkerSymbolLayer]: Base for marker symbol layers
 * - [PictureMarkerSymbolLayer]: Represents a marker that uses a picture to display
 * - [VectorMarkerSymbolLayer]: Represents different marker types with a vector
 * - [StrokeSymbolLayer]: Base for stroke symbol layers
 * - [SolidStrokeSymbolLayer]: Represents a solid stroke for the outline of a graphic
 *
 * @see [MultilayerSymbol]
 * @see [MultilayerPointSymbol]
 */

public sealed class SymbolLayer(
  internal val coreSymbolLayer: CoreSymbolLayer
) {

  /**
   * The type of the symbol layer as a [SymbolLayerType].
   */
  internal val objectType : SymbolLayerType
    get() = SymbolLayerType.Factory.convertToPublic(coreSymbolLayer.objectType)

  /**
   * Creates a clone of the symbol layer.
   *
   * @return A clone of the current [SymbolLayer]
   */
  public open fun clone(): SymbolLayer {
   // The clone goes back through the factory so the result is the subclass matching the clone's
   // objectType, not the base type. The `!!` makes this throw when the factory returns null. That
   // happens for any type that reaches the else branch of SymbolLayerFactory, such as UNKNOWN.
   return Factory.convertToPublic(coreSymbolLayer.clone())!!
  }

  /**
   * Whether the symbol layer can be colored via a renderer.
   */
  public var isColorLocked: Boolean
    get() = coreSymbolLayer.colorLocked
    set(value) { coreSymbolLayer.colorLocked = value }

  /**
   * Whether the symbol layer is enabled.
   */
  public var isEnabled: Boolean
    get() = coreSymbolLayer.enabled
    set(value) { coreSymbolLayer.enabled = value }

  /**
   * The Factory object that creates [SymbolLayer] from a core delegate.
   */
  public object Factory : SymbolLayerFactory()
}
