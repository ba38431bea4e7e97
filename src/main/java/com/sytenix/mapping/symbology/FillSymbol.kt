package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreFillSymbol

/**
 * A fill symbol used to represent [GeometryType.Polygon] [Graphic] objects.
 * FillSymbol itself is an abstract class. For convenience there are direct subclasses
 * that represent the most commonly used type of fill symbols: [SimpleFillSymbol], [MultiLayerSymbol].
 */
public sealed class FillSymbol(
    internal val coreFillSymbol: CoreFillSymbol,
) : Symbol(coreFillSymbol) {

    /**
     * The factory picks the concrete subclass from the cloned core object. The !! assumes the
     * factory recognises that type.
     */
    override fun clone(): FillSymbol = Factory.convertToPublic(coreFillSymbol.clone() as CoreFillSymbol)!!

    /**
     * Two wrappers count as equal when their core objects are equal, even if they are different
     * wrapper instances.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is FillSymbol -> coreFillSymbol == other.coreFillSymbol
        else -> false
    }

    /**
     * The color used to fill the symbol.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreFillSymbol.color)!!
        set(value) {
            coreFillSymbol.color = value.coreColor
        }

    /**
     * Cache of the outline wrapper, so repeated reads return the instance that was set or first
     * converted.
     */
    internal var _outline: LineSymbol? = null
    /**
     * The outline symbol.
     */
    public var outline: LineSymbol?
        get() = _outline ?: LineSymbol.Factory.convertToPublic(coreFillSymbol.outline)?.also { _outline = it }
        set(value) {
            // The cache is updated before the core outline so both always hold the same value.
            // Null clears both.
            _outline = value
            coreFillSymbol.outline = value?.coreLineSymbol
        }

    /**
     * Utility factory object for [FillSymbol] and its sub-classes.
     */
    internal object Factory : FillSymbolFactory()

}
