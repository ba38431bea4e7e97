/*
 * Models the two directions in which a portal item relationship can be followed, each object
 * carrying the lowercase string it is written as, while the companion maps each such string back
 * to its object.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.Serializable

/**
 * Represents the direction of a relationship between Portal items defined in ArcGIS Online or Enterprise.
 */
@Serializable(with = PortalItemRelationshipDirectionSerializer::class)
sealed class PortalItemRelationshipDirection(
  @Suppress("CanBeParameter") override val encoding: String
) : StringEncodable {
  public object Forward : PortalItemRelationshipDirection("forward")
  public object Reverse : PortalItemRelationshipDirection("reverse")

  public companion object : SealedClassStringDecoder<PortalItemRelationshipDirection>() {
    /**
     * The map is rebuilt from sealedSubclasses on every access, and its keys are case-sensitive,
     * so only "forward" and "reverse" match exactly; "Forward" finds nothing.
     */
    override val decoder: Map<String, PortalItemRelationshipDirection> get() =
      PortalItemRelationshipDirection::class
        .sealedSubclasses
        .mapNotNull { it.objectInstance?.run { encoding to this } }
        .toMap()
  }
}
