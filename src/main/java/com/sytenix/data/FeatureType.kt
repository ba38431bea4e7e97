package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreFeatureType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A feature type.
 */
public class FeatureType internal constructor(internal val coreFeatureType: CoreFeatureType) {

  /**
   * The domains defined for this feature type.
   */
  public val domains: Map<String, Domain?>
    get() = _domains ?: coreFeatureType.domains.convertToPublic<String, Domain?>()
      .also { _domains = it }

  /**
   * Set on the first read of domains; later reads reuse this map rather than converting the core
   * dictionary again.
   */
  private var _domains: MutableDictionaryImpl<String, Domain?>? = null

  /**
   * The value that identifies this feature type.
   */
  public val id: Any
    get() = _id ?: coreFeatureType.id.convertToPublic<Any>()!!
      .also { _id = it }

  /**
   * Caches the converted id. The getter asserts the converted value is non-null, so a null id from
   * core throws when read.
   */
  private var _id: Any? = null

  /** The name of the feature type. */
  public val name: String
    get() = coreFeatureType.name

  /** List of templates that can be used to instantiate new features. */
  public val templates: List<FeatureTemplate>
    get() = coreFeatureType.templates.convertToPublic()

  /**
   * Lets internal code wrap a CoreFeatureType through the constructor reference.
   */
  internal object Factory :
    WrappingFactory<CoreFeatureType, FeatureType>(::FeatureType)
}
