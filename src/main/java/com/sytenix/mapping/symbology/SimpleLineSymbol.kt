package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol for the stroke of a line.
 */
public class SimpleLineSymbol internal constructor(
    internal val coreSimpleLineSymbol: CoreSimpleLineSymbol,
    addToCache: Boolean
) : LineSymbol(coreSimpleLineSymbol) {
    /**
     * The public constructor passes true, which caches this wrapper under its core symbol in
     * Factory.
     */
    init {
        if (addToCache) {
            Factory.cache(coreSimpleLineSymbol, this)
        }
    }

    /**
     * Creates a simple line symbol with specified [style], [color], [width], [markerStyle], and [placement].
     */
    public constructor(style: SimpleLineSymbolStyle = SimpleLineSymbolStyle.Solid,
        color: Color = Color.white,
        width: Float = 1.0f,
        markerStyle: SimpleLineSymbolMarkerStyle = SimpleLineSymbolMarkerStyle.None,
        placement: SimpleLineSymbolMarkerPlacement = SimpleLineSymbolMarkerPlacement.End
    ) : this(CoreSimpleLineSymbol(
            style.coreSimpleLineSymbolStyle,
            color.coreColor,
            width,
            markerStyle.coreSimpleLineSymbolMarkerStyle,
            placement.coreSimpleLineSymbolMarkerPlacement),
            true
    )

    /**
     * The placement of the markers along the line.
     */
    public var markerPlacement: SimpleLineSymbolMarkerPlacement
        get() = SimpleLineSymbolMarkerPlacement.Factory.convertToPublic(coreSimpleLineSymbol.markerPlacement)
        set(value) { coreSimpleLineSymbol.markerPlacement = value.coreSimpleLineSymbolMarkerPlacement }

    /**
     * The marker style used for the line symbol.
     */
    public var markerStyle: SimpleLineSymbolMarkerStyle
        get() = SimpleLineSymbolMarkerStyle.Factory.convertToPublic(coreSimpleLineSymbol.markerStyle)
        set(value) { coreSimpleLineSymbol.markerStyle = value.coreSimpleLineSymbolMarkerStyle }

    /**
     * The line style.
     */
    public var style: SimpleLineSymbolStyle
        get() = SimpleLineSymbolStyle.Factory.convertToPublic(coreSimpleLineSymbol.style)
        set(value) { coreSimpleLineSymbol.style = value.coreSimpleLineSymbolStyle }

    /**
     * Converts a [SimpleLineSymbol] to a [MultilayerPolylineSymbol].
     */
    public fun toMultilayerSymbol(): MultilayerPolylineSymbol {
        // The !! turns a null conversion result into a NullPointerException, so the declared
        // return type is never null.
        return MultilayerPolylineSymbol.Factory.convertToPublic(coreSimpleLineSymbol.toMultilayerSymbol())!!
    }

    /**
     * @return a copy of the [SimpleLineSymbol].
     */
    public override fun clone(): SimpleLineSymbol {
        // The core clone is cast back to CoreSimpleLineSymbol, and a different core type throws
        // ClassCastException. The copy wraps a new core object, so it is not this instance.
        return Factory.convertToPublic(coreSimpleLineSymbol.clone() as CoreSimpleLineSymbol)!!
    }

    /**
     * Compares this [SimpleLineSymbol] instance with another for equality
     *
     * @return true if the [SimpleLineSymbol] instances are equal, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their core symbols compare equal, even if the wrappers are
        // different objects.
        if (other == null || other !is SimpleLineSymbol) return false
        return this.coreSimpleLineSymbol == other.coreSimpleLineSymbol
    }

    /**
     * The constructor reference gives the caching factory the two-argument internal constructor
     * taking the core symbol and the addToCache flag.
     */
    internal object Factory :
        WrapperCachingFactory<CoreSimpleLineSymbol, SimpleLineSymbol>(::SimpleLineSymbol)
}
