package com.sytenix.internal.io

/**
 * A [SealedClassStringDecoder] for sealed classes that have an unknown case: a string missing from
 * [decoder] gives [unknownCase] with that string instead of throwing.
 */
public abstract class SealedClassStringDecoderWithUnknownEncoding<T : UnknownStringEncodable> :
    SealedClassStringDecoder<T>() {

    public abstract fun unknownCase(unknownEncoding: String): T

    override fun decode(encoding: String): T = decoder[encoding] ?: unknownCase(encoding)
}
