package com.sytenix.internal.io

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * [KSerializer] to serialize, deserialize a [Instant] as a simple Epoch value
 */
@Suppress("unused")
internal object InstantMillisecondsSerializer : KSerializer<Instant> {

    /**
     * Descriptor of custom type
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Instant", PrimitiveKind.LONG)

    /**
     * Serializes values in Epoch format
     * @param encoder encoder
     * @param value time [Instant]
     */
    override fun serialize(encoder: Encoder, value: Instant) =
        encoder.encodeLong(value.toEpochMilli())

    /**
     * Deserializes values to [Instant]
     * @param decoder decoder
     * @return time [Instant]
     */
    override fun deserialize(decoder: Decoder): Instant {
        // Counterpart of serialize, which writes toEpochMilli, so anything below a millisecond is
        // lost, e.g. 1500 ms plus 300 µs comes back as 1500 ms. Negative values are instants
        // before the epoch.
        return Instant.ofEpochMilli(decoder.decodeLong())
    }
}
