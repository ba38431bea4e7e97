package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMultilayerSymbol

/**
 * The base class used for representing a symbol between zero and many SymbolLayers.
 */
public sealed class MultilayerSymbol : Symbol {

    /**
     * Cached public wrapper. Null stands for both "not yet read" and "no properties", so a null
     * value is read from the core again on every access.
     */
    internal var _referenceProperties: SymbolReferenceProperties? = null
    /**
     * Built only on the first read of symbolLayers.
     */
    private lateinit var _symbolLayers: MutableListImpl<SymbolLayer>

    internal val coreMultilayerSymbol: CoreMultilayerSymbol

    override fun clone(): Symbol = cloneAsMultilayer()

    /** Creates a clone of this multilayer symbol. **/
    public open fun cloneAsMultilayer(): MultilayerSymbol {
        // Factory dispatches on the core object's type, so the result is the concrete point,
        // polygon or polyline subclass.
        return Factory.convertToPublic(coreMultilayerSymbol.clone() as CoreMultilayerSymbol)!!
    }

    constructor(coreMultilayerSymbol: CoreMultilayerSymbol) : super(coreMultilayerSymbol) {
        this.coreMultilayerSymbol = coreMultilayerSymbol
    }

    /**
     * The color of the symbol.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreMultilayerSymbol.color)!!
        set(value) {
            coreMultilayerSymbol.color = value.coreColor
        }


    /**
     * The reference properties of the symbol, read from the core symbol on first access.
     */
    public var referenceProperties: SymbolReferenceProperties?
        get() {
            if (_referenceProperties == null) {
                val referenceProperties =
                    coreMultilayerSymbol.referenceProperties
                _referenceProperties = SymbolReferenceProperties.Factory.convertToPublic(referenceProperties)
            }
            return _referenceProperties
        }
        set(value) {
            // The cache and the core are updated together so the getter never returns a stale
            // wrapper.
            _referenceProperties = value
            coreMultilayerSymbol.referenceProperties =
                value?.coreSymbolReferenceProperties
        }

    /**
     * The collection of symbol layers representing the symbol.
     */
    public val symbolLayers: List<SymbolLayer>
        get() {
            // The list is converted once and the same instance is returned on later reads.
            if (!::_symbolLayers.isInitialized) {
                _symbolLayers =
                    coreMultilayerSymbol.symbolLayers.convertToPublic()
            }
            return _symbolLayers
        }

    public object Factory : MultilayerSymbolFactory()
}
