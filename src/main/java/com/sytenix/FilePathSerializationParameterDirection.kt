package com.sytenix

import com.sytenix.internal.jni.CoreFilePathSerializationParameterDirection

/**
 * Represents a mode of serialization upon which the file path may be serialized or deserialized.
 *
 * @property coreFilePathSerializationParameterDirection the [CoreFilePathSerializationParameterDirection] that this [FilePathSerializationParameterDirection] represents.
 */
public sealed class FilePathSerializationParameterDirection(internal val coreFilePathSerializationParameterDirection: CoreFilePathSerializationParameterDirection) {

    /** Indicates that the file path has been serialized for entry into a JSON. */
    public object ToJson : FilePathSerializationParameterDirection(CoreFilePathSerializationParameterDirection.TOJSON)

    /** Indicates that the file path has been deserialized for entry from JSON. */
    public object FromJson : FilePathSerializationParameterDirection(CoreFilePathSerializationParameterDirection.FROMJSON)

    /**
     * Factory maps each core direction back to its singleton, so the result is never null and can
     * be compared by identity.
     */
    public object Factory {
        public fun convertToPublic(coreFilePathSerializationParameterDirection: CoreFilePathSerializationParameterDirection): FilePathSerializationParameterDirection {
            // The when has no else branch, so adding a core direction without a case here stops
            // the build instead of falling through.
            return when (coreFilePathSerializationParameterDirection) {
                CoreFilePathSerializationParameterDirection.TOJSON -> ToJson
                CoreFilePathSerializationParameterDirection.FROMJSON -> FromJson
            }
        }
    }
}
