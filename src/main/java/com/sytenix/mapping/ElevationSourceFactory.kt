package com.sytenix.mapping

import com.sytenix.internal.jni.CoreArcGISTiledElevationSource
import com.sytenix.internal.jni.CoreElevationSource
import com.sytenix.internal.jni.CoreElevationSourceType
import com.sytenix.internal.jni.CoreRasterElevationSource
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [ElevationSource] objects from [CoreElevationSource] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class ElevationSourceFactory : ArcGISFactory<CoreElevationSource, ElevationSource>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreElevationSource?): ElevationSource? {
        var elevationSource: ElevationSource? = null
        coreObject?.let {
            elevationSource = when (it.objectType) {
                CoreElevationSourceType.ARCGISTILEDELEVATIONSOURCE -> ArcGISTiledElevationSource.Factory.convertToPublic(it as CoreArcGISTiledElevationSource)!!
                CoreElevationSourceType.RASTERELEVATIONSOURCE -> RasterElevationSource.Factory.convertToPublic(it as CoreRasterElevationSource)!!
                else -> null
            }
        }
        return elevationSource
    }
}
