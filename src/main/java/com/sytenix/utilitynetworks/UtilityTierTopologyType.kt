/*
 * Maps each core tier topology type value to one of two singleton public objects, Radial or Mesh,
 * and each object keeps its core value for the reverse direction.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTierTopologyType

/**
 * A sealed class that represents topology types for utility tiers.
 */
public sealed class UtilityTierTopologyType(internal val coreUtilityTierTopologyType: CoreUtilityTierTopologyType) {
  public object Radial : UtilityTierTopologyType(CoreUtilityTierTopologyType.RADIAL)

  public object Mesh : UtilityTierTopologyType(CoreUtilityTierTopologyType.MESH)

  public object Factory {
    public fun convertToPublic(coreUtilityTierTopologyType: CoreUtilityTierTopologyType): UtilityTierTopologyType {
      // Every call with the same core value returns the same singleton, so results can be compared
      // by identity.
      return when (coreUtilityTierTopologyType) {
        CoreUtilityTierTopologyType.RADIAL -> Radial
        CoreUtilityTierTopologyType.MESH -> Mesh
      }
    }
  }
}
