package com.sytenix.mapping.layers

import com.sytenix.hydrography.EncCell
import com.sytenix.hydrography.EncFeature
import com.sytenix.internal.jni.CoreENCLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents an Electronic Navigational Chart (ENC) exchange set layer.
 *
 * An ENC layer can display hydrographic charts, which are products certified by
 * hydrographic offices for marine navigation. These charts are available in two formats:
 *
 * - S-57 (IHO / IEC)
 * - S-100 (IHO)
 *
 * These formats are very similar but also different. The formats share similar structures to manage
 * marine data, vector feature representation, georeferencing, and so on. However, their similarities
 * stop at the basic structure.
 *
 * The S-57 format primarily deals with vector data, whereas S-100 is capable of representing vector,
 * raster, and multi-spectral data in the same format. The portrayal between these formats is vastly
 * different. S-57 uses S-52, and S-100 often uses an S-10x specification (where 'x' is the 2-digit
 * number of the S-100 product specification).
 *
 * To display an ENC, first create an EncLayer using an EncCell object, then add the EncLayer
 * to a geoView. When you add an EncLayer to a geoView, its symbolization is updated to
 * adhere to the symbolization rules defined by the IHO portrayal specification(s).
 */
public class EncLayer internal constructor(
    internal val coreEncLayer: CoreENCLayer,
    addToCache: Boolean
) : Layer(coreEncLayer) {

    /**
     * Holds the cell wrapper once known. It is set directly by the public constructor, or on the
     * first read of `cell` otherwise.
     */
    private var _cell: EncCell? = null

    /**
     * Only public construction registers this wrapper with Factory. The internal constructor can
     * skip registration.
     */
    init {
        if (addToCache) {
            Factory.cache(coreEncLayer, this)
        }
    }

    /**
     * Creates an instance from an ENC cell.
     *
     * @param encCell the encCell used to create the layer
     */
    public constructor(encCell: EncCell) : this(
        CoreENCLayer(encCell.coreEncCell),
        true
    ) {
        // Keeps the caller's EncCell, so `cell` returns that same instance rather than a new
        // wrapper.
        _cell = encCell
    }

    /**
     * Clones this EncLayer.
     */
    override fun clone(): EncLayer = Factory.convertToPublic(coreEncLayer.clone() as CoreENCLayer)!!

    /**
     * Clears any selected ENC features.
     */
    public fun clearSelection() { coreEncLayer.clearSelection() }

    /**
     * The underlying data cell for the layer.
     */
    public val cell: EncCell
          get() = _cell ?: EncCell.Factory.convertToPublic(coreEncLayer.cell)!!.also {
                // The first read wraps and keeps the core cell; later reads reuse it. The `!!`
                // throws if the conversion yields null.
                _cell = it
            }

    /**
     * Forces the ENC layer to select the given ENC feature.
     *
     * @param encFeature the feature to select
     */
    public fun selectFeature(encFeature: EncFeature) { coreEncLayer.selectFeature(encFeature.coreEncFeature) }

    /**
     * The cache is keyed by core layer. It builds a wrapper through the constructor reference when
     * a core layer has none yet.
     */
    internal object Factory : WrapperCachingFactory<CoreENCLayer, EncLayer>(::EncLayer)

}
