package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol for the fill of a polygon.
 */
public class SimpleFillSymbol internal constructor(
    private val coreSimpleFillSymbol: CoreSimpleFillSymbol, addToCache: Boolean
) : FillSymbol(coreSimpleFillSymbol) {
    /**
     * The public constructor passes true, so a new wrapper is registered in Factory's cache under
     * its core symbol.
     */
    init {
        if (addToCache) {
            Factory.cache(coreSimpleFillSymbol, this)
        }
    }

    /**
     * Creates a simple fill symbol with specified [style], [color], and [outline].
     */
    public constructor(style: SimpleFillSymbolStyle = SimpleFillSymbolStyle.Solid, color: Color = Color.white,
        outline: LineSymbol? = null) :
        this(
            CoreSimpleFillSymbol(style.coreSimpleFillSymbolStyle, color.coreColor,
                (outline?.coreLineSymbol)),
            true
        ) {
        // The core symbol received only outline's core object, so the caller's LineSymbol wrapper
        // is kept here as well. It is null when no outline was given.
        _outline = outline
    }

    /**
     * The fill style.
     *
     * The supported styles are [Horizontal], [Vertical], [Cross], [ForwardDiagonal], [BackwardDiagonal],
     * [DiagonalCross], [Solid], and [Null].
     */
    public var style: SimpleFillSymbolStyle
        get() = SimpleFillSymbolStyle.Factory.convertToPublic(coreSimpleFillSymbol.style)
        set(value) { coreSimpleFillSymbol.style = value.coreSimpleFillSymbolStyle }

    /**
     * Converts a [SimpleFillSymbol] to a [MultilayerPolygonSymbol].
     */
    public fun toMultilayerSymbol(): MultilayerPolygonSymbol {
        // The !! asserts that conversion of the core result is non-null. A null result throws
        // NullPointerException here.
        return MultilayerPolygonSymbol.Factory.convertToPublic(coreSimpleFillSymbol.toMultilayerSymbol())!!
    }

    public override fun clone(): SimpleFillSymbol {
        // The cast assumes the core clone keeps the CoreSimpleFillSymbol type, and a
        // ClassCastException follows otherwise. The clone is a distinct core object, so the result
        // is a separate wrapper.
        return Factory.convertToPublic(coreSimpleFillSymbol.clone() as CoreSimpleFillSymbol)!!
    }

    /**
     * Compares this [SimpleFillSymbol] instance with another for equality
     *
     * @return true if the [SimpleFillSymbol] instances are equal, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        // Equality is decided by the wrapped core symbols, not by wrapper identity.
        if (other == null || other !is SimpleFillSymbol) return false
        return this.coreSimpleFillSymbol == other.coreSimpleFillSymbol
    }

    internal object Factory :
        WrapperCachingFactory<CoreSimpleFillSymbol, SimpleFillSymbol>(::SimpleFillSymbol)
}
