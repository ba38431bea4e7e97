package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBaseStretchRenderer
import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.jni.CoreRasterRendererType
import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [BaseStretchRenderer] objects from [CoreBaseStretchRenderer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class BaseStretchRendererFactory : ArcGISFactory<CoreBaseStretchRenderer, BaseStretchRenderer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreBaseStretchRenderer?): BaseStretchRenderer? {
        var baseStretchRenderer: BaseStretchRenderer? = null
        coreObject?.let {
            baseStretchRenderer = when (it.objectType) {
                CoreRasterRendererType.RGBRENDERER -> RgbRenderer.Factory.convertToPublic(it as CoreRGBRenderer)!!
                CoreRasterRendererType.STRETCHRENDERER -> StretchRenderer.Factory.convertToPublic(it as CoreStretchRenderer)!!
                else -> null
            }
        }
        return baseStretchRenderer
    }
}
