package com.sytenix.internal.io

/**
 * An object that is written as its [encoding] string, as [SealedClassStringSerializer] does.
 *
 * @suppress
 */
public interface StringEncodable {
    /**
     * The string this object is encoded as.
     */
    public val encoding: String
}

/**
 * A [StringEncodable] whose type also stands for strings it does not know, keeping them as their
 * encoding.
 *
 * @suppress
 */
public interface UnknownStringEncodable : StringEncodable
