package com.sytenix.mapping.symbology

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer that takes a Symbol object and returns the JSON representation of the
 * Symbol, or when provided with a JSON representation, returns a Symbol representation.
 */
public object SymbolSerializer : KSerializer<Symbol> {

    /**
     * The symbol is written as one string holding its JSON, not as a nested structure.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Symbol", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Symbol) {
        encoder.encodeString(value.toJson())
    }

    override fun deserialize(decoder: Decoder): Symbol {
        // fromJsonOrNull returning null makes !! throw NullPointerException, so unparsable input
        // fails here.
        return Symbol.fromJsonOrNull(decoder.decodeString())!!
    }
}
