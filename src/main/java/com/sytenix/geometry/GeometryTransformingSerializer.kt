package com.sytenix.geometry

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Serializes and deserializes [Geometry] objects to JSON strings. The serialized [Geometry] objects
 * are persisted as [JsonElement] using the [JsonTransformingSerializer].
 */
internal object GeometryTransformingSerializer : JsonTransformingSerializer<Geometry>(GeometrySerializer) {

    /**
     * Only reading is transformed. The stored geometry is a JSON object, and its text is wrapped
     * as a string primitive so GeometrySerializer can decode it; a string (as written) is passed as is.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        if (element is JsonPrimitive && element.isString) return element
        return JsonPrimitive(element.toString())
    }
}
