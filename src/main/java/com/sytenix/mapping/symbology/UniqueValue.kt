package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUniqueValue
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * The unique value for the [UniqueValueRenderer] class.
 *
 * Each UniqueValue object has a set of [values] that assign its [symbol]
 * to a feature with those field values.
 */
public class UniqueValue internal constructor(
  internal val coreUniqueValue: CoreUniqueValue,
  addToCache: Boolean
) : JsonSerializable by JsonSerializableImpl(coreUniqueValue) {

  /**
   * Each collection wrapper is built from the core object on first access and then reused, so
   * repeated reads return the same list instance.
   */
  private lateinit var _alternateSymbols: MutableListImpl<Symbol>
  private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
  private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>
  private lateinit var _values: MutableListImpl<Any?>
  /**
   * Holds the Symbol wrapper so the getter can return the same object that was passed in or set,
   * rather than a fresh conversion.
   */
  private var _symbol: Symbol? = null

  init {
    // Registers this wrapper with Factory under its core object, so conversions of that core
    // object can find this instance.
    if (addToCache) {
      Factory.cache(coreUniqueValue, this)
    }
  }

  /**
   * Constructs a new [UniqueValue] object with given [description], [label], [symbol], [values] and
   * collection of [alternateSymbols].
   *
   * @param description the rendering description for the unique value.
   * @param label the label for the unique value.
   * @param symbol the symbol for the unique value.
   * @param values the list of values, which are used to classify a feature with field
   *   values that exactly match the list.
   * @param alternateSymbols the collection of alternate symbols.
   */
  public constructor(
    description: String = "",
    label: String = "",
    symbol: Symbol? = null,
    values: Iterable<Any> = emptyList(),
    alternateSymbols: Iterable<Symbol> = emptyList()
  ) : this(
    CoreUniqueValue(
      description,
      label,
      symbol?.coreSymbol,
      values.createCoreVector(CoreElementType.VARIANT),
      alternateSymbols.createCoreArray(CoreElementType.SYMBOL)
    ),
    true
  ) {
    // The core object keeps only symbol.coreSymbol, so the caller's Symbol instance is remembered
    // here.
    _symbol = symbol
  }

  /**
   * Creates a clone of this [UniqueValue] object. A new [UniqueValue] object is
   * returned, which contains the same data as the original.
   *
   * @return a copy of this [UniqueValue] object
   */
  public fun clone(): UniqueValue = Factory.convertToPublic(coreUniqueValue.clone())!!

  /**
   * Equality follows the core objects, so two different wrappers are equal when their core unique
   * values compare equal.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is UniqueValue) {
      this.coreUniqueValue == other.coreUniqueValue
    } else false
  }

  /**
   * A collection of the alternate Symbol objects of the UniqueValue.
   */
  public val alternateSymbols: List<Symbol>
    get() {
      if (!::_alternateSymbols.isInitialized) {
        _alternateSymbols = coreUniqueValue.alternateSymbols.convertToPublic()
      }
      return _alternateSymbols
    }

  /**
   * A rendering description for the UniqueValue for use with UI.
   */
  public var description: String
    get() = coreUniqueValue.description
    set(value) {
      coreUniqueValue.description = value
    }

  /**
   * A label for the UniqueValue for use with UI.
   */
  public var label: String
    get() = coreUniqueValue.label
    set(value) {
      coreUniqueValue.label = value
    }

  /**
   * The symbol for the UniqueValue.
   */
  public var symbol: Symbol?
    get() {
      // A null _symbol is never treated as cached, so while the core has no symbol, each read
      // converts again.
      return _symbol ?: Symbol.Factory.convertToPublic(coreUniqueValue.symbol).also { _symbol = it }
    }
    set(value) {
      // Both the cached wrapper and the core are updated so that later reads and rendering agree.
      // Null clears both.
      _symbol = value
      coreUniqueValue.symbol = value?.coreSymbol
    }

  /**
   * A collection of values which are used to classify a feature.
   */
  public val values: List<Any?>
    get() {
      if (!::_values.isInitialized) {
        _values = coreUniqueValue.values.convertToPublic()
      }
      return _values
    }

  /**
   * Unknown JSON from which this UniqueValue was deserialized.
   */
  internal val unknownJson: Map<String, Any?>
    get() {
      if (!::_unknownJson.isInitialized) {
        _unknownJson = coreUniqueValue.unknownJSON.convertToPublic()
      }
      return _unknownJson
    }

  /**
   * Unsupported JSON from which this UniqueValue was deserialized.
   */
  internal val unsupportedJson: Map<String, Any?>
    get() {
      if (!::_unsupportedJson.isInitialized) {
        _unsupportedJson = coreUniqueValue.unsupportedJSON.convertToPublic()
      }
      return _unsupportedJson
    }

  /**
   * This is derived from the core hash to stay consistent with equals, which also compares the
   * core objects.
   */
  override fun hashCode(): Int = coreUniqueValue.hash.toInt()

  public object Factory :
    WrapperCachingFactory<CoreUniqueValue, UniqueValue>(::UniqueValue)

  public companion object {
    /**
     * Creates a [UniqueValue] object from a given [json] string or null if
     * unable to create a [UniqueValue] object from the [json].
     */
    public fun fromJsonOrNull(json: String): UniqueValue? {
      // Any Throwable raised while parsing or wrapping yields null, not only malformed JSON.
      return try {
        Factory.convertToPublic(CoreUniqueValue.fromJSON(json))
      } catch (e: Throwable) {
        null
      }
    }
  }
}
