/*
 * Sealed set of privilege roles, the second part of a privilege string, following the same
 * pattern: singletons with fixed wire strings, an Unknown that keeps other strings, and a
 * companion supplying the reflected map and the fallback.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PortalPrivilegeRoleSerializer::class)
public sealed class PortalPrivilegeRole(
  override val encoding: String
) : UnknownStringEncodable {
  /**
   * The wire string is admin, not the object name, so the map keys on "admin" and "administrator"
   * is not a key.
   */
  public object Administrator : PortalPrivilegeRole("admin")

  public object Publisher : PortalPrivilegeRole("publisher")

  public object User : PortalPrivilegeRole("user")

  public class Unknown(public val unknownState: String) : PortalPrivilegeRole(unknownState)

  public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeRole>() {
    override val decoder: Map<String, PortalPrivilegeRole>
      get() = PortalPrivilegeRole::class.sealedSubclasses.map {
        it.objectInstance?.let { instance ->
          instance.encoding to instance
        }
      }.filterNotNull().toMap()

    override fun unknownCase(unknownEncoding: String): PortalPrivilegeRole = Unknown(unknownEncoding)
  }
}
