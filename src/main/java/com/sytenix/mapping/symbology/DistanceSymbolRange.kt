package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDistanceSymbolRange
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a symbol and its associated distance range.
 */
public class DistanceSymbolRange internal constructor(internal val coreDistanceSymbolRange: CoreDistanceSymbolRange) {

    /**
     * Holds the Symbol given to the constructor or setter, so the getter returns that same
     * instance rather than a new wrapper.
     */
    private var _symbol: Symbol? = null

    /**
     * Constructs a default DistanceSymbolRange.
     */
    public constructor() : this(CoreDistanceSymbolRange())

    /**
     * Constructs a DistanceSymbolRange with the specified [symbol] and distance range [minDistance] to [maxDistance].
     */
    public constructor(
        symbol: Symbol,
        minDistance: Double? = null,
        maxDistance: Double? = null,
    ) : this(
        CoreDistanceSymbolRange(
            symbol.coreSymbol,
            if (minDistance == null || minDistance.isNaN() || minDistance < 0.0) 0.0 else minDistance,
            if (maxDistance == null || maxDistance.isNaN() || maxDistance < 0.0) 0.0 else maxDistance,
        )
    ) {
        _symbol = symbol
    }

    /**
     * The maximum distance in layer unit at which the symbol will be displayed.
     */
    public var maxDistance: Double?
        get() {
            // we'll use 0.0 to represent a null, and not a distance of 0.0
            if (coreDistanceSymbolRange.maxDistance.lte(0.0) || coreDistanceSymbolRange.maxDistance.isNaN())
                // A stored 0.0 means "no maximum", so a real distance of 0.0 cannot be told apart
                // from null. For example, setting maxDistance = 0.0 reads back as null.
                return null
            return coreDistanceSymbolRange.maxDistance
        }
        set(value) {
            // Null, NaN and negative values are all stored as 0.0. For example, -5.0 is stored as
            // 0.0 and reads back as null.
            coreDistanceSymbolRange.maxDistance = if (value == null || value.isNaN() || value < 0.0) 0.0 else value
        }

    /**
     * The minimum distance in layer unit at which the symbol will be displayed.
     */
    public var minDistance: Double?
        get() {
            // we'll use 0.0 to represent a null, and not a distance of 0.0
            if (coreDistanceSymbolRange.minDistance.lte(0.0) || coreDistanceSymbolRange.minDistance.isNaN())
                // A stored 0.0 means "no minimum", so a minimum of exactly 0.0 reads back as null.
                return null
            return coreDistanceSymbolRange.minDistance
        }
        set(value) {
            // Stored with the same rule as maxDistance: null, NaN and negative values all become
            // 0.0.
            coreDistanceSymbolRange.minDistance = if (value == null || value.isNaN() || value < 0.0) 0.0 else value
        }

    /**
     * The symbol to display at the specified range.
     */
    public var symbol: Symbol?
        get() = _symbol ?: Symbol.Factory.convertToPublic(coreDistanceSymbolRange.symbol)?.also { _symbol = it }
        set(value) {
            // The cached wrapper and the core symbol are updated together. Setting null clears
            // both, so the getter then tries the core object again.
            _symbol = value
            coreDistanceSymbolRange.symbol = value?.coreSymbol
        }

    internal object Factory : WrappingFactory<CoreDistanceSymbolRange, DistanceSymbolRange>(::DistanceSymbolRange)
}
