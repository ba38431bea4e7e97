/*
 * Converts a PortalVersion to and from its dotted string form: serialize writes the value's
 * toString, and deserialize reads the text through PortalVersion.fromString.
 */
package com.sytenix.portal

import com.sytenix.internal.io.droppingSurroundingText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes/deserializes a Portal version such as "6.3.3" from its string form.
 */
internal object PortalVersionStringSerializer : KSerializer<PortalVersion> {
    override val descriptor = PrimitiveSerialDescriptor("portalVersion", PrimitiveKind.STRING)

    /**
     * fromString yields null unless it gets two or three non-negative integer parts, as with "6"
     * or "6.x.1"; this null becomes a SerializationException.
     */
    override fun deserialize(decoder: Decoder): PortalVersion =
        PortalVersion.fromString(decoder.decodeString().droppingSurroundingText)
            ?: throw SerializationException("encountered malformed Portal version")

    override fun serialize(encoder: Encoder, value: PortalVersion) {
        // toString always writes three parts, so a version decoded from "8.3" is encoded as
        // "8.3.0".
        encoder.encodeString(value.toString())
    }
}
