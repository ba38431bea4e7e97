package com.sytenix.mapping

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Any JSON value that is not already a string is rewritten as its own text so the string serializer can read
 * it. Serialization passes through untransformed.
 */
object PortalItemSerializer : JsonTransformingSerializer<PortalItem>(PortalItemStringSerializer) {
    // The portal item JSON is handed to the string serializer as a single string value
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonPrimitive && element.isString) element else JsonPrimitive(element.toString())
}
