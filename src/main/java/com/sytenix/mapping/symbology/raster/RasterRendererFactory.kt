package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.jni.CoreColormapRenderer
import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.jni.CoreRasterRenderer
import com.sytenix.internal.jni.CoreRasterRendererType
import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [RasterRenderer] objects from [CoreRasterRenderer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class RasterRendererFactory : ArcGISFactory<CoreRasterRenderer, RasterRenderer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreRasterRenderer?): RasterRenderer? {
        var rasterRenderer: RasterRenderer? = null
        coreObject?.let {
            rasterRenderer = when (it.objectType) {
                CoreRasterRendererType.BLENDRENDERER -> BlendRenderer.Factory.convertToPublic(it as CoreBlendRenderer)!!
                CoreRasterRendererType.HILLSHADERENDERER -> HillshadeRenderer.Factory.convertToPublic(it as CoreHillshadeRenderer)!!
                CoreRasterRendererType.COLORMAPRENDERER -> ColormapRenderer.Factory.convertToPublic(it as CoreColormapRenderer)!!
                CoreRasterRendererType.RGBRENDERER -> RgbRenderer.Factory.convertToPublic(it as CoreRGBRenderer)!!
                CoreRasterRendererType.STRETCHRENDERER -> StretchRenderer.Factory.convertToPublic(it as CoreStretchRenderer)!!
                else -> null
            }
        }
        return rasterRenderer
    }
}
