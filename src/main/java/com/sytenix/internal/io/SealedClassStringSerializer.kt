/*
 * Writes a StringEncodable value as its encoding string and reads it back by looking that string
 * up in the given SealedClassStringDecoder. A round trip works only when the decoder's map holds
 * each value's encoding.
 */
package com.sytenix.internal.io

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [KSerializer] for serializing and deserializing objects that implement
 * [StringEncodable]. Objects are deserialized using a [SealedClassStringDecoder].
 */
internal open class SealedClassStringSerializer<T : StringEncodable>(
    private val sealedClassDecoder: SealedClassStringDecoder<T>
) : KSerializer<T> {
    /**
     * Every instance, whatever T is, reports the same serial name "javaClass".
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("javaClass", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): T {
        // An encoding missing from the decoder's map throws SerializationException, unless a
        // subclass overrides decode.
        return sealedClassDecoder.decode(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(value.encoding)
    }
}
