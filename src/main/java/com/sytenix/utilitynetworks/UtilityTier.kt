package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTier
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a division of a subnetwork controller's network into tiers controlling source-level hierarchy.
 */
public class UtilityTier internal constructor(internal val coreUtilityTier: CoreUtilityTier, addToCache: Boolean) {

  /**
   * When addToCache is true, this wrapper is registered in the factory cache for its core tier.
   * When it is false, the instance stays out of the cache.
   */
  init {
    if (addToCache) {
      Factory.cache(coreUtilityTier, this)
    }
  }

  /**
   * The default tier trace configuration for the tier.
   */
  public val defaultTraceConfiguration: UtilityTraceConfiguration?
    get() = UtilityTraceConfiguration.Factory.convertToPublic(coreUtilityTier.defaultTraceConfiguration)

  /**
   * The name of the tier.
   */
  public val name: String
    get() = coreUtilityTier.name

  /**
   * The rank of the tier.
   */
  public val rank: Int
    get() = coreUtilityTier.rank

  /**
   * The topology type used to automatically construct connectivity in this tier.
   */
  public val topologyType: UtilityTierTopologyType
    get() = UtilityTierTopologyType.Factory.convertToPublic(coreUtilityTier.topologyType)

  /**
   * The constructor reference supplies the addToCache flag that the init block checks.
   */
  internal object Factory : WrapperCachingFactory<CoreUtilityTier, UtilityTier>(::UtilityTier)
}
