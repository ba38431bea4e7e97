package com.sytenix.internal.io

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Transforms a JSON element into a [JsonPrimitive] holding its text without surrounding
 * characters that are neither letters nor digits, before it is deserialized by the given
 * [SealedClassStringSerializer].
 */
internal open class StringTransformingSerializer<T : StringEncodable>(serializer: SealedClassStringSerializer<T>) :
    JsonTransformingSerializer<T>(serializer) {
    /**
     * toString keeps the JSON quotes, e.g. the string north renders as "north". Stripping them
     * yields the decoder key, and unquoted numbers pass through unchanged.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        JsonPrimitive(element.toString().droppingSurroundingText)
}
