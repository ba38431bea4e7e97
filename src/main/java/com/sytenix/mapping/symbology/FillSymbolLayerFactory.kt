/*
 * Maps a core fill symbol layer to its public wrapper by checking the layer's runtime type. Plain
 * fill layers go through the inherited wrapping factory, which builds a FillSymbolLayerImpl.
 * Solid, hatch and picture layers are cast down and handed to their own class factories.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Utility factory for [FillSymbolLayer] and [FillSymbolLayerImpl].
 */
internal open class FillSymbolLayerFactory :
    WrappingFactory<CoreFillSymbolLayer, FillSymbolLayer>(::FillSymbolLayerImpl) {

    /**
     * A null core object gives null, and so does any layer type not matched below.
     */
    override fun convertToPublic(coreObject: CoreFillSymbolLayer?): FillSymbolLayer? =
        coreObject?.let {
            when (coreObject.objectType) {
                // Only the generic fill type reaches the inherited conversion, so subtypes are
                // never wrapped as FillSymbolLayerImpl.
                CoreSymbolLayerType.FILLSYMBOLLAYER -> super.convertToPublic(coreObject)
                CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER ->
                    SolidFillSymbolLayer.Factory.convertToPublic(coreObject as CoreSolidFillSymbolLayer)!!
                CoreSymbolLayerType.HATCHFILLSYMBOLLAYER ->
                    HatchFillSymbolLayer.Factory.convertToPublic(coreObject as CoreHatchFillSymbolLayer)!!
                CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER ->
                    PictureFillSymbolLayer.Factory.convertToPublic(coreObject as CorePictureFillSymbolLayer)!!
                else -> null
            }
        }

}
