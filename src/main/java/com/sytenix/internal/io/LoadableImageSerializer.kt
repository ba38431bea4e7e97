/*
 * Stores a LoadableImage as a bare JSON string holding its uri rather than as an object, and
 * rebuilds the image from that string.
 */
package com.sytenix.internal.io

import com.sytenix.portal.LoadableImage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * [LoadableImage] [KSerializer] that serializes a [LoadableImage] to a [String] and
 * deserializes a [String] into a [LoadableImage].
 */
internal object LoadableImageSerializer : KSerializer<LoadableImage> {

    /**
     * A new descriptor is built on each access, always with the STRING kind.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LoadableImage", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LoadableImage =
        LoadableImage(decoder.decodeString())

    /**
     * Throws NullPointerException when uri is null, so only images that have a uri can be encoded.
     */
    override fun serialize(encoder: Encoder, value: LoadableImage) =
        encoder.encodeString(value.uri!!)
}
