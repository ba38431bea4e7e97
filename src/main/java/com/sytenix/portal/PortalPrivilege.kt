/*
 * Holds one privilege as realm, role, type and an optional subtype that defaults to None, and is
 * serialized through its colon-joined string form.
 */
package com.sytenix.portal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PortalPrivilegeSerializer::class)
public class PortalPrivilege(
  public val realm: PortalPrivilegeRealm,
  public val role: PortalPrivilegeRole,
  public val type: PortalPrivilegeType,
  public val subtype: PortalPrivilegeSubtype = PortalPrivilegeSubtype.None
) {
  /**
   * None means no subtype, so it is left off: a Portal realm, User role and None subtype give
   * three parts starting portal:user, not four.
   */
  override fun toString(): String = if (subtype != PortalPrivilegeSubtype.None) {
    "${realm.encoding}:${role.encoding}:${type.encoding}:${subtype.encoding}"
  } else {
    "${realm.encoding}:${role.encoding}:${type.encoding}"
  }

  public companion object {
  }
}
