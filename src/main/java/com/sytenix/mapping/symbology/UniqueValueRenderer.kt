package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUniqueValueRenderer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * This uses a number of field values to check against unique values defined in
 * the UniqueValue objects.
 *
 * The [UniqueValueRenderer] class may additionally contain a [defaultSymbol] that will be used
 * to render features that do not have attribute values that match the collection of [fieldNames].
 */
public class UniqueValueRenderer internal constructor(
  internal val coreUniqueValueRenderer: CoreUniqueValueRenderer,
  addToCache: Boolean
) : Renderer(coreUniqueValueRenderer) {

  /**
   * These wrappers are built from the core renderer on first access and reused afterwards.
   */
  private lateinit var _fieldNames: MutableListImpl<String>
  private lateinit var _uniqueValues: MutableListImpl<UniqueValue>
  private var _defaultSymbol: Symbol? = null

  /**
   * Registers this wrapper with Factory under its core renderer, so conversions of that core
   * object can find this instance.
   */
  init {
    if (addToCache) {
      Factory.cache(coreUniqueValueRenderer, this)
    }
  }

  /**
   * Constructs a new [UniqueValueRenderer] object with given [defaultLabel] and [defaultSymbol].
   *
   * @param fieldNames the field names of the attributes from the dataset to match with the [UniqueValue]
   * @param uniqueValues a collection of [UniqueValue]
   * @param defaultLabel default label
   * @param defaultSymbol default symbol
   */
  public constructor(
    fieldNames: Iterable<String> = emptyList(),
    uniqueValues: Iterable<UniqueValue> = emptyList(),
    defaultLabel: String = "",
    defaultSymbol: Symbol? = null
  ) : this(
    CoreUniqueValueRenderer(
      fieldNames.createCoreVector(CoreElementType.STRING),
      uniqueValues.createCoreVector(CoreElementType.UNIQUEVALUE),
      defaultLabel,
      defaultSymbol?.coreSymbol
    ),
    true
  ) {
    // The core keeps only defaultSymbol.coreSymbol, so the caller's instance is remembered for the
    // getter.
    _defaultSymbol = defaultSymbol
  }

  /**
   * The core clone is cast to CoreUniqueValueRenderer before wrapping. The `!!` asserts that the
   * factory returns a wrapper for the non-null clone.
   */
  override fun clone(): UniqueValueRenderer =
    Factory.convertToPublic(coreUniqueValueRenderer.clone() as CoreUniqueValueRenderer)!!

  /**
   * A label for the remaining features in the dataset that do not
   * match any of the established Unique Values.
   */
  public var defaultLabel: String
    get() = coreUniqueValueRenderer.defaultLabel
    set(value) {
      coreUniqueValueRenderer.defaultLabel = value
    }


  /**
   * A symbol that is used to symbolize any remaining features in the dataset that do not
   * match any of the established Unique Values.
   */
  public var defaultSymbol: Symbol?
    get() {
      // A null _defaultSymbol is never treated as cached, so while the core has no default symbol,
      // each read converts again.
      return _defaultSymbol
        ?: Symbol.Factory.convertToPublic(coreUniqueValueRenderer.defaultSymbol).also { _defaultSymbol = it }
    }
    set(value) {
      // The cache and the core are set together, and null clears both.
      _defaultSymbol = value
      coreUniqueValueRenderer.defaultSymbol = value?.coreSymbol
    }

  /**
   * The names of the attributes from the dataset to match
   * with each UniqueValue::values.
   */
  public val fieldNames: List<String>
    get() {
      if (!::_fieldNames.isInitialized) {
        _fieldNames = coreUniqueValueRenderer.fieldNames.convertToPublic()
      }
      return _fieldNames
    }

  /**
   * A collection of UniqueValue objects.
   */
  public val uniqueValues: List<UniqueValue>
    get() {
      if (!::_uniqueValues.isInitialized) {
        _uniqueValues = coreUniqueValueRenderer.uniqueValues.convertToPublic()
      }
      return _uniqueValues
    }

  public object Factory :
    WrapperCachingFactory<CoreUniqueValueRenderer, UniqueValueRenderer>(::UniqueValueRenderer)
}
