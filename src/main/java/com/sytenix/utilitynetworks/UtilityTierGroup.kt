package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTierGroup
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a top level division of a subnetwork controller's network.
 */
public class UtilityTierGroup internal constructor(internal val coreUtilityTierGroup: CoreUtilityTierGroup, addToCache: Boolean) {

  /**
   * Same rule as UtilityTier: the wrapper is cached only when addToCache is true.
   */
  init {
    if (addToCache) {
      Factory.cache(coreUtilityTierGroup, this)
    }
  }

  /**
   * The name of the tier group.
   */
  public val name: String
    get() = coreUtilityTierGroup.name

  /**
   * Gets the tier of a subnetwork controller's network.
   *
   * @param tierName Name of a tier of a subnetwork controller's network.
   */
  public fun getTier(tierName: String): UtilityTier? {
    // The result is nullable, and the core tier goes through UtilityTier's caching factory rather
    // than a direct constructor call.
    return UtilityTier.Factory.convertToPublic(coreUtilityTierGroup.getTier(tierName))
  }

  /**
   * The list of tiers in the tier group.
   */
  public val tiers: List<UtilityTier>
    get() = coreUtilityTierGroup.tiers.convertToPublic()

  /**
   * The constructor reference passes the addToCache flag through to init.
   */
  internal object Factory : WrapperCachingFactory<CoreUtilityTierGroup, UtilityTierGroup>(::UtilityTierGroup)
}
