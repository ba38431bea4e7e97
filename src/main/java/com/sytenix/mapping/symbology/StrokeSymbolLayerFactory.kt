package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.jni.CoreStrokeSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [StrokeSymbolLayer] objects from [CoreStrokeSymbolLayer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class StrokeSymbolLayerFactory : ArcGISFactory<CoreStrokeSymbolLayer, StrokeSymbolLayer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreStrokeSymbolLayer?): StrokeSymbolLayer? {
        var strokeSymbolLayer: StrokeSymbolLayer? = null
        coreObject?.let {
            strokeSymbolLayer = when (it.objectType) {
                CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> SolidStrokeSymbolLayer.Factory.convertToPublic(it as CoreSolidStrokeSymbolLayer)!!
                else -> null
            }
        }
        return strokeSymbolLayer
    }
}
