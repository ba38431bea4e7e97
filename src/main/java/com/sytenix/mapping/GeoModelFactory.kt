package com.sytenix.mapping

import com.sytenix.internal.jni.CoreGeoModel
import com.sytenix.internal.jni.CoreGeoModelType
import com.sytenix.internal.jni.CoreMap
import com.sytenix.internal.jni.CoreScene
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [GeoModel] objects from [CoreGeoModel] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class GeoModelFactory : ArcGISFactory<CoreGeoModel, GeoModel>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreGeoModel?): GeoModel? {
        var geoModel: GeoModel? = null
        coreObject?.let {
            geoModel = when (it.objectType) {
                CoreGeoModelType.MAP -> ArcGISMap.Factory.convertToPublic(it as CoreMap)!!
                CoreGeoModelType.SCENE -> ArcGISScene.Factory.convertToPublic(it as CoreScene)!!
                else -> null
            }
        }
        return geoModel
    }
}
