package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreClassBreak
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A class break defines a range of values, from [minValue] to [maxValue], in a classification,
 * with a [label], a [description], a main [symbol] and optional [alternateSymbols].
 */
public class ClassBreak internal constructor(
    internal val coreClassBreak: CoreClassBreak,
    addToCache: Boolean
) : JsonSerializable by JsonSerializableImpl(coreClassBreak) {

    /**
     * These wrappers are filled lazily on first read and then reused, so repeated reads return the
     * same instance.
     */
    private var _alternateSymbols: MutableListImpl<Symbol>? = null
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null
    private var _symbol: Symbol? = null

    // Wrappers created from an existing core object register themselves in the factory cache on request.
    init {
        // The public constructor always passes true, so a new break is found again by Factory when
        // its core object is converted later.
        if (addToCache) {
            Factory.cache(coreClassBreak, this)
        }
    }

    /**
     * Creates a class break to define a value in a classification.
     *
     * @param description description of the class break
     * @param label text used to describe symbol
     * @param minValue starting value for the values in the break
     * @param maxValue ending value for the values in the break
     * @param symbol the main symbol used to display features
     * @param alternateSymbols one or more symbols used with the [symbol]
     */
    public constructor(
        description: String = "",
        label: String = "",
        minValue: Double = Double.NaN,
        maxValue: Double = Double.NaN,
        symbol: Symbol? = null,
        alternateSymbols: Iterable<Symbol> = emptyList()
    ) : this(
        CoreClassBreak(
            description,
            label,
            minValue,
            maxValue,
            symbol?.coreSymbol,
            alternateSymbols.createCoreArray(CoreElementType.SYMBOL)
        ), true
    ) {
        // Keeps the caller's instance, so symbol returns the object passed in rather than a new
        // wrapper.
        _symbol = symbol
    }

    internal object Factory : WrapperCachingFactory<CoreClassBreak, ClassBreak>(::ClassBreak)

    public companion object {
        /** Creates a new [ClassBreak] from a [json] string, or returns null if it cannot be created. */
        public fun fromJsonOrNull(json: String): ClassBreak? {
            // Because Throwable is caught, any failure in parsing or wrapping yields null instead
            // of propagating.
            var cb: ClassBreak? = null
            try {
                cb = Factory.convertToPublic(CoreClassBreak.fromJSON(json))
            } catch (_: Throwable) {}
            return cb
        }
    }

    /**
     * Creates a deep copy of this object.
     *
     * @return A deep copy of this object.
     */
    public fun clone(): ClassBreak = Factory.convertToPublic(coreClassBreak.clone())!!

    /**
     * Returns true if the other object is a `ClassBreak` whose core object equals
     * the core object of this instance.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassBreak && coreClassBreak.equals(other.coreClassBreak)

    /**
     * Alternate symbols used with the main [symbol].
     *
     * Can be empty if there are no alternate symbols.
     */
    public val alternateSymbols: List<Symbol>
        get() = _alternateSymbols ?: coreClassBreak.alternateSymbols.convertToPublic<Symbol>().also {
            // Cached on first read, so later reads skip the core conversion.
            _alternateSymbols = it
        }

    /**
     * Description of symbol.
     */
    public var description: String
        get() = coreClassBreak.description
        set(value) {
            coreClassBreak.description = value
        }

    /**
     * Text used to describe symbol.
     */
    public var label: String
        get() = coreClassBreak.label
        set(value) {
            coreClassBreak.label = value
        }

    /**
     * Ending value for values in the break.
     */
    public var maxValue: Double
        get() = coreClassBreak.maxValue
        set(value) {
            coreClassBreak.maxValue = value
        }

    /**
     * Starting value for values in the break.
     */
    public var minValue: Double
        get() = coreClassBreak.minValue
        set(value) {
            coreClassBreak.minValue = value
        }

    /**
     * Main symbol used to display features in this class break.
     */
    public var symbol: Symbol?
        get() {
            // A null cache means a core symbol of null is looked up again on every read.
            if (_symbol == null)
                _symbol = Symbol.Factory.convertToPublic(coreClassBreak.symbol)
            return _symbol
        }
        set(value) {
            // Cache and core are set together, so the getter never returns a symbol that differs
            // from the core one.
            _symbol = value
            coreClassBreak.symbol = value?.coreSymbol
        }

    internal val unknownJson: Map<String, Any?>
        get() {
            // Cached on first read, like alternateSymbols.
            return _unknownJson
                ?: coreClassBreak.unknownJSON.convertToPublic<String, Any?>().also {
                    _unknownJson = it
                }
        }

    internal val unsupportedJson: Map<String, Any?>
        get() {
            // Cached on first read, like unknownJson.
            return _unsupportedJson
                ?: coreClassBreak.unsupportedJSON.convertToPublic<String, Any?>().also {
                    _unsupportedJson = it
                }
        }

    /**
     * Derived from the core object to match equals, which also compares core objects; the hash is
     * narrowed with toInt.
     */
    public override fun hashCode(): Int {
        return coreClassBreak.hash.toInt()
    }
}
