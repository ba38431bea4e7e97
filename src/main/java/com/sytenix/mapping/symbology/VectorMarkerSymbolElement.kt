/*
 * Wraps a native vector marker symbol element and exposes its geometry and multilayer symbol as
 * public objects. Each getter converts the core value on first read and caches the wrapper. Each
 * setter stores the given wrapper and writes its core object, or null, into the native element.
 * The secondary constructor builds the core element from both wrappers, and the extension property
 * at the end turns the core element into a generic CoreElement.
 */
package com.sytenix.mapping.symbology

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreVectorMarkerSymbolElement
import com.sytenix.internal.wrapping.WrappingFactory

public class VectorMarkerSymbolElement(internal val coreVectorMarkerSymbolElement: CoreVectorMarkerSymbolElement) {

    private var _geometry: Geometry? = null

    private var _multilayerSymbol: MultilayerSymbol? = null

    /**
     * Retrieves or sets the Geometry of the symbol element.
     */
    var geometry: Geometry?
        get() {
            // The cache is filled only while it is null, so if the conversion yields null, the
            // core is asked again on the next read.
            if (_geometry == null) {
                _geometry = Geometry.Factory.convertToPublic(coreVectorMarkerSymbolElement.geometry)
            }
            return _geometry
        }
        set(value) {
            // Setting null clears the cache and also clears the core value.
            _geometry = value
            coreVectorMarkerSymbolElement.geometry = value?.coreGeometry
        }

    /**
     * Retrieves or sets the MultilayerSymbol of the symbol element.
     */
    var multilayerSymbol: MultilayerSymbol?
        get() {
            if (_multilayerSymbol == null) {
                _multilayerSymbol = MultilayerSymbol.Factory.convertToPublic(coreVectorMarkerSymbolElement.symbol)
            }
            return _multilayerSymbol
        }
        set(value) {
            _multilayerSymbol = value
            coreVectorMarkerSymbolElement.symbol = value?.coreMultilayerSymbol
        }

    /**
     * Both arguments are non-null, so the core element always starts with a geometry and a symbol.
     */
    public constructor(geometry: Geometry, multilayerSymbol: MultilayerSymbol) : this(
        CoreVectorMarkerSymbolElement(geometry.coreGeometry, multilayerSymbol.coreMultilayerSymbol)
    ) {
        // Seeding the caches makes the getters return these same instances instead of new
        // wrappers.
        _geometry = geometry
        _multilayerSymbol = multilayerSymbol
    }

    internal object Factory : WrappingFactory<CoreVectorMarkerSymbolElement, VectorMarkerSymbolElement>(
        creator = ::VectorMarkerSymbolElement,
    )
}

/**
 * Creates a [CoreElement] from the element's core instance.
 */
internal val VectorMarkerSymbolElement.coreElementForVectorMarkerSymbolElement: CoreElement
    get() = CoreElement.fromVectorMarkerSymbolElement(coreVectorMarkerSymbolElement)
