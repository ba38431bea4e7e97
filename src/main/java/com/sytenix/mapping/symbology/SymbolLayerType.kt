package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayerType

/**
 * The type of a symbol layer.
 */
public sealed class SymbolLayerType (
  internal val coreSymbolLayerType: CoreSymbolLayerType
) {

  /**
   * The base type of a symbol layer. Used when the specific subtype is not built into the API.
   */
  public object Unknown : SymbolLayerType(CoreSymbolLayerType.UNKNOWN)

  /**
   * The base SymbolLayer instance used when specific symbol instances are not yet implemented for the
   * symbol layer type.
   */
  public object SymbolLayer : SymbolLayerType(CoreSymbolLayerType.SYMBOLLAYER)

  /**
   * A symbol layer corresponding to the [CoreMarkerSymbolLayer] style.
   */
  public object MarkerSymbolLayer : SymbolLayerType(CoreSymbolLayerType.MARKERSYMBOLLAYER)

  /**
   * A symbol layer corresponding to the [CoreVectorMarkerSymbolLayer] style.
   */
  public object VectorMarkerSymbolLayer :
    SymbolLayerType(CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER)

  /**
   * A symbol layer corresponding to the [CoreStrokeSymbolLayer] style.
   */
  public object StrokeSymbolLayer : SymbolLayerType(CoreSymbolLayerType.STROKESYMBOLLAYER)

  /**
   * A symbol layer corresponding to the [CoreSolidStrokeSymbolLayer] style.
   */
  public object SolidStrokeSymbolLayer :
    SymbolLayerType(CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER)

  /**
   * A symbol layer corresponding to the [CorePictureMarkerSymbolLayer] style.
   */
  public object PictureMarkerSymbolLayer :
    SymbolLayerType(CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER)

  /**
   * A symbol layer corresponding to the [CoreFillSymbolLayer] style.
   */
  public object FillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.FILLSYMBOLLAYER)

  /**
   * A symbol layer corresponding to the [CoreSolidFillSymbolLayer] style.
   */
  public object SolidFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER)

  /**
   * A symbol layer corresponding to the [CorePictureFillSymbolLayer] style.
   */
  public object PictureFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER)

  /**
   * A symbol layer corresponding to the [CoreHatchFillSymbolLayer] style.
   */
  public object HatchFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.HATCHFILLSYMBOLLAYER)

  /**
   * The objectType getter on SymbolLayer calls this mapping on every read. Any core type missing
   * from this list makes that getter throw.
   */
  internal object Factory {
    /**
     * Each CoreSymbolLayerType constant maps to exactly one singleton object. For example,
     * HATCHFILLSYMBOLLAYER always yields the same HatchFillSymbolLayer instance, so results can be
     * compared by identity. A constant with no branch here reaches the else branch and throws
     * NoWhenBranchMatchedException; it does not fall back to Unknown.
     */
    fun convertToPublic(coreSymbolLayerType: CoreSymbolLayerType): SymbolLayerType = when {
      // UNKNOWN gets a public value here. SymbolLayerFactory, by contrast, returns null for the
      // same type, so reading objectType works for such a layer while converting or cloning it
      // does not.
      coreSymbolLayerType == CoreSymbolLayerType.UNKNOWN -> Unknown
      coreSymbolLayerType == CoreSymbolLayerType.SYMBOLLAYER -> SymbolLayer
      coreSymbolLayerType == CoreSymbolLayerType.MARKERSYMBOLLAYER -> MarkerSymbolLayer
      coreSymbolLayerType == CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER -> VectorMarkerSymbolLayer
      coreSymbolLayerType == CoreSymbolLayerType.STROKESYMBOLLAYER -> StrokeSymbolLayer
      coreSymbolLayerType == CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> SolidStrokeSymbolLayer
      coreSymbolLayerType == CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER -> PictureMarkerSymbolLayer
      coreSymbolLayerType == CoreSymbolLayerType.FILLSYMBOLLAYER -> FillSymbolLayer
      coreSymbolLayerType == CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> SolidFillSymbolLayer
      coreSymbolLayerType == CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> PictureFillSymbolLayer
      coreSymbolLayerType == CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> HatchFillSymbolLayer
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
