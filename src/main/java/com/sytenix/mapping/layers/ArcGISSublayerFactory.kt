package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISMapImageSublayer
import com.sytenix.internal.jni.CoreArcGISSublayer
import com.sytenix.internal.jni.CoreArcGISSublayerType
import com.sytenix.internal.jni.CoreArcGISTiledSublayer
import com.sytenix.internal.jni.CoreSubtypeSublayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [ArcGISSublayer] objects from [CoreArcGISSublayer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class ArcGISSublayerFactory : ArcGISFactory<CoreArcGISSublayer, ArcGISSublayer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreArcGISSublayer?): ArcGISSublayer? {
        var arcGISSublayer: ArcGISSublayer? = null
        coreObject?.let {
            arcGISSublayer = when (it.objectType) {
                CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER -> ArcGISMapImageSublayer.Factory.convertToPublic(it as CoreArcGISMapImageSublayer)!!
                CoreArcGISSublayerType.ARCGISTILEDSUBLAYER -> ArcGISTiledSublayer.Factory.convertToPublic(it as CoreArcGISTiledSublayer)!!
                CoreArcGISSublayerType.SUBTYPESUBLAYER -> SubtypeSublayer.Factory.convertToPublic(it as CoreSubtypeSublayer)!!
                else -> null
            }
        }
        return arcGISSublayer
    }
}
