package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreClassBreaksRenderer
import com.sytenix.internal.jni.CoreDictionaryRenderer
import com.sytenix.internal.jni.CoreHeatmapRenderer
import com.sytenix.internal.jni.CoreRenderer
import com.sytenix.internal.jni.CoreRendererType
import com.sytenix.internal.jni.CoreSimpleRenderer
import com.sytenix.internal.jni.CoreUniqueValueRenderer
import com.sytenix.internal.jni.CoreUnsupportedRenderer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [Renderer] objects from [CoreRenderer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class RendererFactory : ArcGISFactory<CoreRenderer, Renderer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreRenderer?): Renderer? {
        var renderer: Renderer? = null
        coreObject?.let {
            renderer = when (it.objectType) {
                CoreRendererType.CLASSBREAKSRENDERER -> ClassBreaksRenderer.Factory.convertToPublic(it as CoreClassBreaksRenderer)!!
                CoreRendererType.DICTIONARYRENDERER -> DictionaryRenderer.Factory.convertToPublic(it as CoreDictionaryRenderer)!!
                CoreRendererType.HEATMAPRENDERER -> HeatmapRenderer.Factory.convertToPublic(it as CoreHeatmapRenderer)!!
                CoreRendererType.SIMPLERENDERER -> SimpleRenderer.Factory.convertToPublic(it as CoreSimpleRenderer)!!
                CoreRendererType.UNIQUEVALUERENDERER -> UniqueValueRenderer.Factory.convertToPublic(it as CoreUniqueValueRenderer)!!
                CoreRendererType.UNSUPPORTEDRENDERER -> UnsupportedRenderer.Factory.convertToPublic(it as CoreUnsupportedRenderer)!!
                else -> null
            }
        }
        return renderer
    }
}
