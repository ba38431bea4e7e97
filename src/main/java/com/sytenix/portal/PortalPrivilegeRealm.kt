/*
 * Sealed set of privilege realms, the first part of a privilege string: five singletons carry
 * fixed wire strings, and Unknown keeps any other string. The companion gives the inherited
 * decoder a map built by reflection over the sealed subclasses and the Unknown fallback.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PortalPrivilegeRealmSerializer::class)
public sealed class PortalPrivilegeRealm(
  override val encoding: String
) : UnknownStringEncodable {
  public object Portal : PortalPrivilegeRealm("portal")

  public object Features : PortalPrivilegeRealm("features")

  public object OpenData : PortalPrivilegeRealm("opendata")

  public object Premium : PortalPrivilegeRealm("premium")

  public object Marketplace : PortalPrivilegeRealm("marketplace")

  /**
   * Its encoding is the raw string it was built from, so an unrecognised realm is written back
   * unchanged by PortalPrivilege.toString.
   */
  public class Unknown(public val unknownState: String) : PortalPrivilegeRealm(unknownState)

  public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeRealm>() {
    override val decoder: Map<String, PortalPrivilegeRealm>
      get() = PortalPrivilegeRealm::class.sealedSubclasses.map {
        it.objectInstance?.let { instance ->
          instance.encoding to instance
        }
      }.filterNotNull().toMap()

    override fun unknownCase(unknownEncoding: String): PortalPrivilegeRealm = Unknown(unknownEncoding)
  }
}
