/*
 * Writes a Geometry as its JSON text in one string value and reads it back by parsing that string,
 * with a STRING descriptor that matches both calls.
 */
package com.sytenix.geometry

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes and deserializes [Geometry] objects. [Geometry] objects are persisted using their JSON
 * representation as a string.
 */
internal object GeometrySerializer : KSerializer<Geometry> {
    override fun serialize(encoder: Encoder, value: Geometry) {
        encoder.encodeString(value.toJson())
    }

    /**
     * Text that fromJsonOrNull cannot parse yields null, so the !! throws NullPointerException.
     */
    override fun deserialize(decoder: Decoder): Geometry =
        Geometry.fromJsonOrNull(decoder.decodeString())!!

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Geometry", PrimitiveKind.STRING)
}
