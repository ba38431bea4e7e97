package com.sytenix.mapping.symbology

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * A serializer for [Symbol]s.
 */
internal object SymbolTransformingSerializer : JsonTransformingSerializer<Symbol>(SymbolSerializer) {
    /**
     * Only deserialization is changed. For example, the object {"a":1} reaches SymbolSerializer as
     * the single string "{\"a\":1}".
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        // ensures that the symbol JsonElement is deserialized as a String to be passed
        // to the SymbolSerializer.deserialize
        JsonPrimitive(element.toString())
}
