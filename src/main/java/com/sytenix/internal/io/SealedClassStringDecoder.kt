package com.sytenix.internal.io

import kotlinx.serialization.SerializationException

/**
 * A [SealedClassStringDecoder] that decodes a [String] into an object that implements
 * [StringEncodable].
 *
 * @see StringTransformingSerializer
 */
public abstract class SealedClassStringDecoder<T : StringEncodable> {
    /**
     * The decoder maps the encoding of an object to the object itself.
     */
    public abstract val decoder: Map<String, T>

    /**
     * Returns the object with the requested encoding. This can then be
     * used for serialization.
     */
    public open fun decode(encoding: String): T =
        decoder[encoding] ?: throw SerializationException("Unknown string encountered: $encoding")
}
