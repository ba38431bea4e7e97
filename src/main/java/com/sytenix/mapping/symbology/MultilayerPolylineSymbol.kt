package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a symbol between zero and many SymbolLayers for rendering polyline geometries.
 *
 * A MultilayerPolylineSymbol contains a collection of SymbolLayers.
 */
public class MultilayerPolylineSymbol : MultilayerSymbol {

    /**
     * This is also handed to the MultilayerSymbol base class, so inherited properties act on this
     * same core object.
     */
    internal val coreMultilayerPolylineSymbol: CoreMultilayerPolylineSymbol

    override fun cloneAsMultilayer(): MultilayerSymbol = clonePolyline()

    override fun clone(): Symbol = clonePolyline()

    public fun clonePolyline(): MultilayerPolylineSymbol {
        // The cast relies on the core clone keeping the polyline type, and !! throws if Factory
        // yields null.
        return Factory.convertToPublic(coreMultilayerPolylineSymbol.clone() as CoreMultilayerPolylineSymbol)!!
    }

    internal constructor(
        coreMultilayerPolylineSymbol: CoreMultilayerPolylineSymbol,
        addToCache: Boolean
    ) : super(coreMultilayerPolylineSymbol) {
        this.coreMultilayerPolylineSymbol = coreMultilayerPolylineSymbol
        if (addToCache) {
            // When addToCache is false, the wrapper is not registered in Factory's cache.
            Factory.cache(coreMultilayerPolylineSymbol, this)
        }
    }

    /**
     * Initializes a MultilayerPolylineSymbol with the provided [symbolLayers].
     *
     * @param symbolLayers The SymbolLayer objects for the symbol.
     */
    public constructor(
        symbolLayers: Iterable<SymbolLayer>,
        referenceProperties: SymbolReferenceProperties? = null
    ) : this(
        CoreMultilayerPolylineSymbol(
            createCoreVector(symbolLayers, CoreElementType.SYMBOLLAYER),
            referenceProperties?.let { it.coreSymbolReferenceProperties }
        ),
        true
    ) {
        // The base getter only reads the core symbol while this field is null, so later reads
        // return the caller's own instance.
        _referenceProperties = referenceProperties
    }

    /**
     * Width of the symbol.
     */
    public var width: Float
        get() = coreMultilayerPolylineSymbol.width
        set(value) {
            // No copy of width is kept in the wrapper, so each get and set goes straight to the
            // core symbol.
            coreMultilayerPolylineSymbol.width = value
        }

    /**
     * The caching factory is given the internal constructor to build wrappers for core objects it
     * has not seen.
     */
    public object Factory : WrapperCachingFactory<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol>(::MultilayerPolylineSymbol)
}
