/*
 * Wraps a native composite symbol so that a symbol built from other symbols can be used through
 * the public Symbol API. The secondary constructor copies the given symbols into a native vector
 * and registers the new wrapper with Factory. The symbols list is converted from the native object
 * on first read and then kept.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreCompositeSymbol
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol composed of other symbols.
 */
class CompositeSymbol(
    internal val coreCompositeSymbol: CoreCompositeSymbol,
    addToCache: Boolean,
) : Symbol(
    coreCompositeSymbol

) {

    init {
        // Factory passes addToCache through its lambda, so this flag decides whether a wrapper is
        // registered.
        if (addToCache) {
            Factory.cache(coreCompositeSymbol, this)
        }
    }

    /**
     * Initializes a [CompositeSymbol] with its constituent [symbols]. Default parameter yields an
     * empty [CompositeSymbol].
     */
    constructor(symbols: Iterable<Symbol> = mutableListOf()) :
            this(CoreCompositeSymbol(symbols.createCoreVector(CoreElementType.SYMBOL)), true)

    /**
     * Clones the native object, then wraps the copy through Factory; the !! throws if no wrapper
     * is returned.
     */
    final override fun clone(): CompositeSymbol {
        return Factory.convertToPublic(coreCompositeSymbol.clone() as CoreCompositeSymbol)!!
    }

    /**
     * Filled on the first read of symbols and returned on every later read.
     */
    private var _symbols: MutableListImpl<Symbol>? = null

    /**
     * The list of symbols that make up the composite symbol.
     */
    val symbols: List<Symbol>
        get() = _symbols ?: coreCompositeSymbol.symbols.convertToPublic<Symbol>().also { _symbols = it }

    object Factory : WrapperCachingFactory<CoreCompositeSymbol, CompositeSymbol>(
        { coreObject: CoreCompositeSymbol, addToCache: Boolean ->
            CompositeSymbol(
                coreObject,
                addToCache
            )
        }
    )
}
