/*
 * Converts a PortalPrivilege to and from one colon-separated string. Writing uses toString;
 * reading splits the text, decodes each piece through the matching companion after
 * droppingSurroundingText, and builds the privilege from three or four pieces, throwing otherwise.
 */
package com.sytenix.portal

import com.sytenix.internal.io.droppingSurroundingText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PortalPrivilegeStringSerializer : KSerializer<PortalPrivilege> {
  override fun serialize(encoder: Encoder, value: PortalPrivilege) =
    encoder.encodeString(value.toString())

  override fun deserialize(decoder: Decoder): PortalPrivilege {
    val s = decoder.decodeString()
    val split = s.split(":")
    val realm = split.getOrNull(0)?.let {
      PortalPrivilegeRealm.decode(it.droppingSurroundingText)
    }
    val role = split.getOrNull(1)?.let {
      PortalPrivilegeRole.decode(it.droppingSurroundingText)
    }
    val type = split.getOrNull(2)?.let {
      PortalPrivilegeType.decode(it.droppingSurroundingText)
    }
    // Null when there are only three pieces; any pieces after the fourth are ignored.
    val subtype = split.getOrNull(3)?.let {
      PortalPrivilegeSubtype.decode(it.droppingSurroundingText)
    }
    return if (realm != null && role != null && type != null && subtype != null) {
      PortalPrivilege(realm, role, type, subtype)
    } else if (realm != null && role != null && type != null) {
      PortalPrivilege(realm, role, type)
    } else {
      // For example an empty string splits to one empty piece, so role is null and this throws
      // with the original text.
      throw SerializationException("malformed PortalPrivilege serialization $s")
    }
  }

  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("PortalPrivilege", PrimitiveKind.STRING)
}
