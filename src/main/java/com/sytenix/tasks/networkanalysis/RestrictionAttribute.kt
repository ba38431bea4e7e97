package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreRestrictionAttribute
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A restriction attribute of a network.
 */
public class RestrictionAttribute internal constructor(
  internal val coreRestrictionAttribute: CoreRestrictionAttribute
) {

  // backing property for [parameterValues]
  private lateinit var _parameterValues: MutableDictionaryImpl<String, Any>

  /**
   * Returns the parameter value map of the restriction attribute.
   */
  public val parameterValues: Map<String, Any>
    get() {
      // The isInitialized check converts the core map only once; every later read returns that
      // same map instance.
      if (!::_parameterValues.isInitialized) {
        _parameterValues = coreRestrictionAttribute.parameterValues.convertToPublic()
      }
      // Exposed as a read-only Map even though the backing object is a MutableDictionaryImpl.
      return _parameterValues
    }

  /**
   * Returns the name of the restriction parameter that is used for setting usage.
   */
  public val restrictionUsageParameterName: String
    get() {
      return coreRestrictionAttribute.restrictionUsageParameterName
    }

  /**
   * convertToPublic comes from this factory, which wraps core attributes through the internal
   * constructor.
   */
  internal companion object Factory : WrappingFactory<CoreRestrictionAttribute, RestrictionAttribute>(::RestrictionAttribute)
}

/**
 * The restriction attribute as a core element.
 */
internal val RestrictionAttribute.coreElementForRestrictionAttribute: CoreElement
  get() = CoreElement.fromRestrictionAttribute(coreRestrictionAttribute)
