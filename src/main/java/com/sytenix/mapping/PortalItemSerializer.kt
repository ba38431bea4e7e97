package com.sytenix.mapping

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Any JSON value, object or not, is rewritten as its own text so the string serializer can read
 * it. Serialization passes through untransformed.
 */
object PortalItemSerializer : JsonTransformingSerializer<PortalItem>(PortalItemStringSerializer) {
    // The portal item JSON is handed to the string serializer as a single string value
    override fun transformDeserialize(element: JsonElement): JsonElement =
        JsonPrimitive(element.toString())
}
