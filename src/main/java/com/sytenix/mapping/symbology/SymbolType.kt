/*
 * Gives each native symbol type constant a public singleton object, so callers compare symbol
 * types by identity and never touch the native enum. Each object stores its native constant in
 * coreSymbolType, which is the path from public to native. Factory.convertToPublic is the reverse
 * path, from native to public. Together they round-trip: converting TEXTSYMBOL gives the
 * TextSymbol object, and its coreSymbolType is TEXTSYMBOL again.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolType

/**
 * This class is used to uniquely identify a symbol type in the library.
 */
public sealed class SymbolType(internal val coreSymbolType: CoreSymbolType) {
  /** A SimpleFillSymbol.
   */
  public object SimpleFillSymbol : SymbolType(CoreSymbolType.SIMPLEFILLSYMBOL)

  /** A SimpleLineSymbol.
   */
  public object SimpleLineSymbol : SymbolType(CoreSymbolType.SIMPLELINESYMBOL)

  /** A SimpleMarkerSymbol.
   */
  public object SimpleMarkerSymbol : SymbolType(CoreSymbolType.SIMPLEMARKERSYMBOL)

  /** A PictureMarkerSymbol.
   */
  public object PictureMarkerSymbol : SymbolType(CoreSymbolType.PICTUREMARKERSYMBOL)

  /** A TextSymbol.
   */
  public object TextSymbol : SymbolType(CoreSymbolType.TEXTSYMBOL)

  /**
   * A SimpleMarkerSceneSymbol.
   */
  public object SimpleMarkerSceneSymbol :
    SymbolType(CoreSymbolType.SIMPLEMARKERSCENESYMBOL)

  /**
   * A ModelSceneSymbol.
   */
  public object ModelSceneSymbol : SymbolType(CoreSymbolType.MODELSCENESYMBOL)

  /**
   * A DistanceCompositeSceneSymbol.
   */
  public object DistanceCompositeSceneSymbol :
    SymbolType(CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL)

  /**
   * An UnsupportedSymbol.
   */
  public object UnsupportedSymbol : SymbolType(CoreSymbolType.UNSUPPORTEDSYMBOL)

  /**
   * A CompositeSymbol.
   */
  public object CompositeSymbol : SymbolType(CoreSymbolType.COMPOSITESYMBOL)

  /**
   * A PictureFillSymbol.
   */
  public object PictureFillSymbol : SymbolType(CoreSymbolType.PICTUREFILLSYMBOL)

  /**
   * A MultilayerPointSymbol.
   */
  public object MultilayerPointSymbol : SymbolType(CoreSymbolType.MULTILAYERPOINTSYMBOL)

  /**
   * A MultilayerPolylineSymbol.
   */
  public object MultilayerPolylineSymbol : SymbolType(CoreSymbolType.MULTILAYERPOLYLINESYMBOL)

  /**
   * A MultilayerPolygonSymbol.
   */
  public object MultilayerPolygonSymbol : SymbolType(CoreSymbolType.MULTILAYERPOLYGONSYMBOL)

  /** The symbol type is unknown to the API.
   */
  public object Unknown : SymbolType(CoreSymbolType.UNKNOWN)

  /**
   * Kept internal so only library code turns native values into public objects.
   */
  internal object Factory {
    /**
     * Returns the same singleton on every call for a given constant, so the results can be
     * compared with ===. The when has no else branch, so a new CoreSymbolType constant stops
     * compilation until it gets its own branch here.
     */
    fun convertToPublic(coreSymbolType: CoreSymbolType): SymbolType =
      when (coreSymbolType) {
        CoreSymbolType.SIMPLEFILLSYMBOL -> SimpleFillSymbol
        CoreSymbolType.SIMPLELINESYMBOL -> SimpleLineSymbol
        CoreSymbolType.SIMPLEMARKERSYMBOL -> SimpleMarkerSymbol
        CoreSymbolType.PICTUREMARKERSYMBOL -> PictureMarkerSymbol
        // Inside SymbolType, the name TextSymbol resolves to the nested object, not to the
        // TextSymbol symbol class in the same package.
        CoreSymbolType.TEXTSYMBOL -> TextSymbol
        CoreSymbolType.SIMPLEMARKERSCENESYMBOL -> SimpleMarkerSceneSymbol
        CoreSymbolType.MODELSCENESYMBOL -> ModelSceneSymbol
        CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL -> DistanceCompositeSceneSymbol
        // UNSUPPORTEDSYMBOL keeps its own object, separate from Unknown, so callers can tell the
        // two cases apart.
        CoreSymbolType.UNSUPPORTEDSYMBOL -> UnsupportedSymbol
        CoreSymbolType.COMPOSITESYMBOL -> CompositeSymbol
        CoreSymbolType.PICTUREFILLSYMBOL -> PictureFillSymbol
        CoreSymbolType.MULTILAYERPOINTSYMBOL -> MultilayerPointSymbol
        CoreSymbolType.MULTILAYERPOLYLINESYMBOL -> MultilayerPolylineSymbol
        CoreSymbolType.MULTILAYERPOLYGONSYMBOL -> MultilayerPolygonSymbol
        CoreSymbolType.UNKNOWN -> Unknown
      }
  }
}
