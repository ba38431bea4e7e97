package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.internal.jni.CoreRasterRendererType
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Factory for creating [HillshadeRenderer] objects from [CoreHillshadeRenderer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class HillshadeRendererFactory : WrapperCachingFactory<CoreHillshadeRenderer, HillshadeRenderer>({ core, _ -> HillshadeRendererImpl(core) }) {
    /**
     * A null input gives null; a core type without a branch below is wrapped as HillshadeRendererImpl.
     */
    override fun convertToPublic(coreObject: CoreHillshadeRenderer?): HillshadeRenderer? {
        var hillshadeRenderer: HillshadeRenderer? = null
        coreObject?.let {
            hillshadeRenderer = when (it.objectType) {
                CoreRasterRendererType.BLENDRENDERER -> BlendRenderer.Factory.convertToPublic(it as CoreBlendRenderer)!!
                else -> super.convertToPublic(it)
            }
        }
        return hillshadeRenderer
    }
}
