package com.sytenix.mapping

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Rebuilds the incoming JSON element from its string form before
 * [BasemapSerializer] decodes it.
 */
internal object BasemapTransformingSerializer : JsonTransformingSerializer<Basemap>(BasemapSerializer) {

    /**
     * A string element (what serializing writes) passes as it is; any other element is rendered
     * back to JSON text and wrapped as a JSON string, which is what BasemapSerializer decodes.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonPrimitive && element.isString) element else JsonPrimitive(element.toString())
}
