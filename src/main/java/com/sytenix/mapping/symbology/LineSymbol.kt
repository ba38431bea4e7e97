package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreLineSymbol

/**
 * Base class for symbols used to draw lines.
 */
/* ktlint-disable it/require-kdoc */
public sealed class LineSymbol(internal val coreLineSymbol: CoreLineSymbol) : Symbol(coreLineSymbol) {

    /**
     * Returns a clone of this line symbol object.
     */
    override fun clone(): LineSymbol {
        // The factory picks the concrete subclass for the cloned core symbol. The cast and !!
        // throw if the clone is not a CoreLineSymbol or is null.
        return Factory.convertToPublic(coreLineSymbol.clone() as CoreLineSymbol)!!
    }

    /**
     * Determines whether two LineSymbols are identical by comparing their underlying core objects.
     *
     * @param other The object being compared to this one.
     * @return true if other object is the same LineSymbol; false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Equality is decided by the wrapped core symbols, so separate wrappers over equal core
        // objects compare equal.
        return (other is LineSymbol) && coreLineSymbol == other.coreLineSymbol
    }

    /**
     * Gets or sets the line color.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreLineSymbol.color)!!
        set(value) {
            coreLineSymbol.color = value.coreColor
        }

    /**
     * Gets or sets the width of the symbol.
     */
    public var width: Float
        get() = coreLineSymbol.width
        set(value) {
            coreLineSymbol.width = value
        }

    /**
     * Gets or sets anti-aliasing of the symbol.
     */
    public var antiAlias: Boolean
        get() = coreLineSymbol.antiAlias
        set(value) {
            coreLineSymbol.antiAlias = value
        }

    public object Factory : LineSymbolFactory()
}
