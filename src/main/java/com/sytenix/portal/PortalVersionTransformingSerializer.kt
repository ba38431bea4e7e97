package com.sytenix.portal

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Wraps any JSON element as a string primitive before it is decoded by [PortalVersionStringSerializer].
 */
internal object PortalVersionTransformingSerializer :
    JsonTransformingSerializer<PortalVersion>(PortalVersionStringSerializer) {
    /**
     * toString gives JSON text: number 10.5 becomes "10.5", while a string keeps its quote
     * characters.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        JsonPrimitive(element.toString())
}
