/*
 * Maps a native CoreSymbolLayer to a public SymbolLayer by switching on its objectType and handing
 * it to the matching subclass Factory. This is the converter behind SymbolLayer.Factory, which
 * SymbolLayer.clone calls and asserts non-null. The base kinds, fill, marker and stroke layers,
 * have their own factories alongside the concrete kinds.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.jni.CoreMarkerSymbolLayer
import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.jni.CoreStrokeSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/* converts a CoreSymbolLayer into the matching public SymbolLayer subclass */
/** @suppress */
public open class SymbolLayerFactory :
  WrappingFactory<CoreSymbolLayer, SymbolLayer>(::SymbolLayerImpl) {

  override fun convertToPublic(coreObject: CoreSymbolLayer?): SymbolLayer? = when {
    coreObject != null -> {
      // CoreSymbolLayerType.UNKNOWN has no branch here, so it reaches else and gives null, even
      // though SymbolLayerType.Factory maps the same value to SymbolLayerType.Unknown.
      when (coreObject.objectType) {
        CoreSymbolLayerType.FILLSYMBOLLAYER -> FillSymbolLayer.Factory.convertToPublic(
          coreObject as CoreFillSymbolLayer
        )!!
        CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> HatchFillSymbolLayer.Factory.convertToPublic(
          coreObject as CoreHatchFillSymbolLayer
        )!!
        CoreSymbolLayerType.MARKERSYMBOLLAYER -> MarkerSymbolLayer.Factory.convertToPublic(
          coreObject as CoreMarkerSymbolLayer
        )!!
        CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> PictureFillSymbolLayer.Factory.convertToPublic(
          coreObject as CorePictureFillSymbolLayer
        )!!
        CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER -> PictureMarkerSymbolLayer.Factory.convertToPublic(
          coreObject as CorePictureMarkerSymbolLayer
        )!!
        CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> SolidFillSymbolLayer.Factory.convertToPublic(
          coreObject as CoreSolidFillSymbolLayer
        )!!
        CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> SolidStrokeSymbolLayer.Factory.convertToPublic(
          coreObject as CoreSolidStrokeSymbolLayer
        )!!
        CoreSymbolLayerType.STROKESYMBOLLAYER -> StrokeSymbolLayer.Factory.convertToPublic(
          coreObject as CoreStrokeSymbolLayer
        )!!
        // A plain SYMBOLLAYER has no subclass, so it defers to the WrappingFactory base, which was
        // given the SymbolLayerImpl constructor. Unlike the other branches, this one has no cast
        // and no !!, so a null from the base passes through.
        CoreSymbolLayerType.SYMBOLLAYER -> super.convertToPublic(coreObject)
        CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER -> VectorMarkerSymbolLayer.Factory.convertToPublic(
          coreObject as CoreVectorMarkerSymbolLayer
        )!!
        else -> null
      }
    }
    else -> null
  }
}
