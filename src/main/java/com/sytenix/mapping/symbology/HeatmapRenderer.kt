/*
 * Wraps a native heatmap renderer, and can register the new wrapper with the factory's cache
 * alongside its native object; the factory builds wrappers through this constructor.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreHeatmapRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A renderer that draws features as a heatmap.
 */
public class HeatmapRenderer internal constructor(
    internal val coreHeatmapRenderer: CoreHeatmapRenderer,
    addToCache: Boolean,
) : Renderer(coreHeatmapRenderer) {

    init {
        // The caller chooses whether the new wrapper is registered.
        if (addToCache) {
            Factory.cache(coreHeatmapRenderer, this)
        }
    }

    /**
     * Returns a clone of this heatmap renderer object.
     */
    override fun clone(): HeatmapRenderer {
        // Clones the native renderer first, then wraps the copy; the !! throws if the factory
        // returns null.
        return Factory.convertToPublic(coreHeatmapRenderer.clone() as CoreHeatmapRenderer)!!
    }

    internal object Factory : WrapperCachingFactory<CoreHeatmapRenderer, HeatmapRenderer>(
        { coreHeatmapRenderer: CoreHeatmapRenderer, addToCache: Boolean ->
            HeatmapRenderer(coreHeatmapRenderer, addToCache)
        },
    )
}
