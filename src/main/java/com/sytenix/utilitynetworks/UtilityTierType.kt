package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTierType

/**
 * A sealed class that represents type of a tier.
 */
public sealed class UtilityTierType(internal val coreUtilityTierType: CoreUtilityTierType) {
  /**
   * Hierarchical type of tier.
   */
  public object Hierarchical : UtilityTierType(CoreUtilityTierType.HIERARCHICAL)

  /**
   * Partitioned type of tier.
   */
  public object Partitioned : UtilityTierType(CoreUtilityTierType.PARTITIONED)

  /**
   * Converts a core tier type to its singleton object.
   */
  internal object Factory {
    fun convertToPublic(coreUtilityTierType: CoreUtilityTierType): UtilityTierType {
      // Every core value must be listed because this `when` has no else branch.
      return when (coreUtilityTierType) {
        CoreUtilityTierType.HIERARCHICAL -> Hierarchical
        CoreUtilityTierType.PARTITIONED -> Partitioned
      }
    }
  }
}
