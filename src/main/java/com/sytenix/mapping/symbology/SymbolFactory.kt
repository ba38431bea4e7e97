/*
 * Turns a native CoreSymbol into the public Symbol subclass that wraps it, choosing the subclass
 * from the core object's reported objectType. Each recognised type is cast to its specific core
 * class and passed to that public class's own Factory, so this class only dispatches and never
 * builds a wrapper itself. A null input or a type not listed here yields null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreCompositeSymbol
import com.sytenix.internal.jni.CoreDistanceCompositeSceneSymbol
import com.sytenix.internal.jni.CoreModelSceneSymbol
import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.jni.CoreSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.jni.CoreUnsupportedSymbol
import com.sytenix.internal.wrapping.ArcGISFactory

/** @suppress */
public open class SymbolFactory :
  ArcGISFactory<CoreSymbol, Symbol>() {

  /**
   * A null input returns null, but a recognised type never returns null: each branch ends in !!,
   * which throws NullPointerException if the delegate factory returns null.
   */
  override fun convertToPublic(coreObject: CoreSymbol?): Symbol? = when {
    coreObject != null -> {
      // Each branch's cast assumes objectType matches the runtime class. For example, a
      // CoreSymbolType.TEXTSYMBOL object that is not a CoreTextSymbol throws ClassCastException
      // instead of falling through to null.
      when (coreObject.objectType) {
        CoreSymbolType.COMPOSITESYMBOL -> CompositeSymbol.Factory.convertToPublic(
          coreObject as CoreCompositeSymbol
        )!!
        CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL -> DistanceCompositeSceneSymbol.Factory.convertToPublic(
          coreObject as CoreDistanceCompositeSceneSymbol
        )!!
        CoreSymbolType.MODELSCENESYMBOL -> ModelSceneSymbol.Factory.convertToPublic(
          coreObject as CoreModelSceneSymbol
        )!!
        CoreSymbolType.MULTILAYERPOINTSYMBOL -> MultilayerPointSymbol.Factory.convertToPublic(
          coreObject as CoreMultilayerPointSymbol
        )!!
        CoreSymbolType.MULTILAYERPOLYGONSYMBOL -> MultilayerPolygonSymbol.Factory.convertToPublic(
          coreObject as CoreMultilayerPolygonSymbol
        )!!
        CoreSymbolType.MULTILAYERPOLYLINESYMBOL -> MultilayerPolylineSymbol.Factory.convertToPublic(
          coreObject as CoreMultilayerPolylineSymbol
        )!!
        CoreSymbolType.PICTUREFILLSYMBOL -> PictureFillSymbol.Factory.convertToPublic(
          coreObject as CorePictureFillSymbol
        )!!
        CoreSymbolType.PICTUREMARKERSYMBOL -> PictureMarkerSymbol.Factory.convertToPublic(
          coreObject as CorePictureMarkerSymbol
        )!!
        CoreSymbolType.SIMPLEFILLSYMBOL -> SimpleFillSymbol.Factory.convertToPublic(
          coreObject as CoreSimpleFillSymbol
        )!!
        CoreSymbolType.SIMPLELINESYMBOL -> SimpleLineSymbol.Factory.convertToPublic(
          coreObject as CoreSimpleLineSymbol
        )!!
        CoreSymbolType.SIMPLEMARKERSCENESYMBOL -> SimpleMarkerSceneSymbol.Factory.convertToPublic(
          coreObject as CoreSimpleMarkerSceneSymbol
        )!!
        CoreSymbolType.SIMPLEMARKERSYMBOL -> SimpleMarkerSymbol.Factory.convertToPublic(
          coreObject as CoreSimpleMarkerSymbol
        )!!
        CoreSymbolType.TEXTSYMBOL -> TextSymbol.Factory.convertToPublic(
          coreObject as CoreTextSymbol
        )!!
        // UNSUPPORTEDSYMBOL still gets a wrapper, an UnsupportedSymbol, whereas types missing from
        // this list reach else and become null.
        CoreSymbolType.UNSUPPORTEDSYMBOL -> UnsupportedSymbol.Factory.convertToPublic(
          coreObject as CoreUnsupportedSymbol
        )!!
        else -> null
      }
    }
    else -> null
  }
}
