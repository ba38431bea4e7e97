/*
 * Wraps a native multilayer polygon symbol so it can be used as a public symbol. The public
 * constructor builds the core symbol from the layer list and optional reference properties. It
 * then hands off to the internal constructor, which registers this wrapper in Factory's cache.
 * Both clone overrides go through clonePolygon, which clones the core object and turns it back
 * into a wrapper via Factory.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a symbol between zero and many SymbolLayers for rendering polygon geometries.
 *
 * A MultilayerPolygonSymbol contains a collection of SymbolLayers.
 */
public class MultilayerPolygonSymbol : MultilayerSymbol {
    /**
     * The same core object is given to the base class, so color, layers and reference properties
     * inherited from MultilayerSymbol read and write this instance.
     */
    internal val coreMultilayerPolygonSymbol: CoreMultilayerPolygonSymbol

    override fun cloneAsMultilayer(): MultilayerSymbol = clonePolygon()

    override fun clone(): Symbol = clonePolygon()

    public fun clonePolygon(): MultilayerPolygonSymbol {
        // The cast assumes the core clone keeps the polygon type, and !! throws if Factory returns
        // null for it.
        return Factory.convertToPublic(coreMultilayerPolygonSymbol.clone() as CoreMultilayerPolygonSymbol)!!
    }

    internal constructor(
        coreMultilayerPolygonSymbol: CoreMultilayerPolygonSymbol,
        addToCache: Boolean
    ) : super(coreMultilayerPolygonSymbol) {
        this.coreMultilayerPolygonSymbol = coreMultilayerPolygonSymbol
        // Only when addToCache is true is this wrapper stored in Factory's cache under its core
        // object.
        if (addToCache) {
            Factory.cache(coreMultilayerPolygonSymbol, this)
        }
    }

    /**
     * Initializes a MultilayerPolygonSymbol with the provided [symbolLayers].
     *
     * @param symbolLayers The SymbolLayer objects for the symbol.
     */
    public constructor(
        symbolLayers: Iterable<SymbolLayer>,
        referenceProperties: SymbolReferenceProperties? = null
    ) : this(
        CoreMultilayerPolygonSymbol(
            createCoreVector(symbolLayers, CoreElementType.SYMBOLLAYER),
            referenceProperties?.let { it.coreSymbolReferenceProperties }
        ),
        true
    ) {
        // Keeping the given instance means the base getter returns it directly instead of
        // converting from the core symbol, since it only converts while the field is null.
        _referenceProperties = referenceProperties
    }

    public object Factory : WrapperCachingFactory<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol>(::MultilayerPolygonSymbol)
}
