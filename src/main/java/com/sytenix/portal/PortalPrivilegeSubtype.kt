/*
 * Sealed set of privilege subtypes, the optional fourth part of a privilege string: None stands
 * for no subtype and is PortalPrivilege's default, the rest name specific kinds, and Unknown keeps
 * any other string. The companion supplies the reflected map and the Unknown fallback.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PortalPrivilegeSubtypeSerializer::class)
public sealed class PortalPrivilegeSubtype(
  override val encoding: String
) : UnknownStringEncodable {
  /**
   * Its "none" key is in the map, so text ending in :none decodes to None, and toString then drops
   * it, giving three parts back.
   */
  public object None : PortalPrivilegeSubtype("none")

  public object Stored : PortalPrivilegeSubtype("stored")

  public object Temporary : PortalPrivilegeSubtype("temporary")

  public object ClosestFacility : PortalPrivilegeSubtype("closestfacility")

  public object LocationAllocation : PortalPrivilegeSubtype("locationallocation")

  public object OptimizedRouting : PortalPrivilegeSubtype("optimizedrouting")

  public object OriginDestinationCostMatrix : PortalPrivilegeSubtype("origindestinationcostmatrix")

  public object Routing : PortalPrivilegeSubtype("routing")

  public object ServiceArea : PortalPrivilegeSubtype("servicearea")

  public object VehicleRouting : PortalPrivilegeSubtype("vehiclerouting")

  /**
   * Keeps the raw piece as its encoding, so an unrecognised subtype is written back as the fourth
   * part.
   */
  public class Unknown(public val unknownState: String) : PortalPrivilegeSubtype(unknownState)

  public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeSubtype>() {
    override val decoder: Map<String, PortalPrivilegeSubtype>
      get() = PortalPrivilegeSubtype::class.sealedSubclasses.map {
        it.objectInstance?.let { instance ->
          instance.encoding to instance
        }
      }.filterNotNull().toMap()

    override fun unknownCase(unknownEncoding: String): PortalPrivilegeSubtype = Unknown(unknownEncoding)
  }
}
