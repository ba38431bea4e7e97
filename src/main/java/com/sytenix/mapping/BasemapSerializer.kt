/*
 * Turns a Basemap into one JSON string for kotlinx.serialization with toJson, and rebuilds it from
 * that string through Basemap.fromJsonOrNull.
 */
package com.sytenix.mapping

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** KSerializer implementation for Basemap. */
public object BasemapSerializer : KSerializer<Basemap> {

    override fun serialize(encoder: Encoder, value: Basemap) {
        encoder.encodeString(value.toJson())
    }

    override fun deserialize(decoder: Decoder): Basemap {
        // fromJsonOrNull hides parse errors and returns null, so bad JSON ends here as a
        // NullPointerException instead of the parser's own error.
        return Basemap.fromJsonOrNull(decoder.decodeString())!!
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Basemap", PrimitiveKind.STRING)
}
