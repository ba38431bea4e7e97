package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol used to display a multilayer point to the MapView.
 */
public class MultilayerPointSymbol internal constructor(
    internal val coreMultilayerPointSymbol: CoreMultilayerPointSymbol,
    addToCache: Boolean
) : MultilayerSymbol(coreMultilayerPointSymbol) {

    init {
        // Registers this wrapper with Factory under its core symbol, so converting that core
        // returns this instance. The public constructor passes true.
        if (addToCache) {
            Factory.cache(coreMultilayerPointSymbol, this)
        }
    }

    /**
     * Wraps a clone of the core symbol, and !! assumes Factory always yields a wrapper for it.
     */
    override fun clone(): MultilayerPointSymbol =
        Factory.convertToPublic(coreMultilayerPointSymbol.clone() as CoreMultilayerPointSymbol)!!

    /**
     * Constructs a MultilayerPointSymbol with the given [SymbolLayer]s and [SymbolReferenceProperties].
     */
    public constructor(
        symbolLayers: Iterable<SymbolLayer>,
        referenceProperties: SymbolReferenceProperties? = null
    ) : this(
        CoreMultilayerPointSymbol(
            symbolLayers.createCoreVector(CoreElementType.SYMBOLLAYER),
            referenceProperties?.coreSymbolReferenceProperties
        ),
        addToCache = true
    ) {
        // Runs after the core symbol is built from the layer vector and the properties. It keeps
        // the caller's own reference properties object on the wrapper, null included.
        _referenceProperties = referenceProperties
    }

    /**
     * The rotation of the symbol in degrees about its center.
     */
    public var angle: Float
        get() = coreMultilayerPointSymbol.angle
        set(value) {
            coreMultilayerPointSymbol.angle = value
        }

    /**
     * Angle alignment determines if the rotation of the symbol is relative to the screen or relative to the geographic surface.
     */
    public var angleAlignment: SymbolAngleAlignment
        get() = SymbolAngleAlignment.Factory.convertToPublic(coreMultilayerPointSymbol.angleAlignment)
        set(value) {
            coreMultilayerPointSymbol.angleAlignment = value.coreSymbolAngleAlignment
        }

    /**
     * The size of the symbol in points.
     */
    public var size: Float
        get() = coreMultilayerPointSymbol.size
        set(value) {
            coreMultilayerPointSymbol.size = value
        }

    /**
     * Factory creates wrappers for core point symbols and forwards whether each should cache
     * itself.
     */
    public companion object Factory: WrapperCachingFactory<CoreMultilayerPointSymbol, MultilayerPointSymbol>(
        { coreMultilayerPointSymbol, addToCache -> MultilayerPointSymbol(coreMultilayerPointSymbol, addToCache) }
    )
}
