/*
 * Wraps a core raster layer handle in a public layer, with popup and time behaviour delegated to
 * helpers built on the same handle. The primary constructor can register the wrapper in Factory's
 * cache, and the Item and Raster constructors always do. Those two constructors also pre-fill the
 * matching backing field. The raster and the renderer are fetched from the core layer on first
 * read and then kept. Setting the renderer updates both the kept value and the core layer.
 */
package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.raster.RasterRenderer
import com.sytenix.raster.Raster

/**
 * A layer that displays data from a raster.
 */
public class RasterLayer(internal val coreRasterLayer: CoreRasterLayer, addToCache: Boolean) : ImageAdjustmentLayer(coreRasterLayer),
    PopupSource by PopupSourceImpl(coreRasterLayer),
    TimeAware by TimeAwareImpl(coreRasterLayer) {

    init {
        // When addToCache is false, this wrapper is not recorded in Factory against its core
        // handle.
        if (addToCache) {
            Factory.cache(coreRasterLayer, this)
        }
    }

    /**
     * The raster associated with this layer.
     */
    private var _raster: Raster? = null
    public val raster: Raster?
        get() {
            val localVar = _raster
            return if (localVar != null) {
                localVar
            } else {
                // A null conversion result is stored as null, so the lookup runs again on every
                // read until the core layer returns a raster.
                val newValue = Raster.Factory.convertToPublic(coreRasterLayer.raster).also {
                    _raster = it
                }
                newValue
            }
        }

    /**
     * Creates a raster layer with given [item].
     *
     * @see Item
     */
    public constructor(item: Item) : this(CoreRasterLayer(item.coreItem), true) {
        _item = item
    }

    /**
     * Creates a raster layer with given [raster].
     */
    public constructor(raster: Raster) : this(CoreRasterLayer(raster.coreRaster), true) {
        // Filling _raster here makes the getter return the caller's raster instance rather than
        // converting the core raster.
        _raster = raster
    }

    /**
     * The renderer used to visualize the raster layer.
     */
    private var _renderer: RasterRenderer? = null
    public var renderer: RasterRenderer?
        get() {
            val localVar = _renderer
            return if (localVar != null) {
                localVar
            } else {
                val newValue = RasterRenderer.Factory.convertToPublic(coreRasterLayer.renderer)
                    .also {
                        _renderer = it
                    }
                newValue
            }
        }
        set(value) {
            _renderer = value
            // The kept value is updated first, and a null renderer passes a null core renderer.
            coreRasterLayer.setRenderer(value?.coreRasterRenderer)
        }

    @Suppress("OVERRIDE_BY_INLINE")
    public object Factory : WrapperCachingFactory<CoreRasterLayer, RasterLayer>(
        ::RasterLayer
    )

    /**
     * Clones the RasterLayer.
     */
    override fun clone(): RasterLayer =
        Factory.convertToPublic(coreRasterLayer.clone() as CoreRasterLayer)!!

}
