package com.sytenix.mapping

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import app.serialization.m_2

/**
 * Rebuilds the incoming JSON element from its string form before
 * [BasemapSerializer] decodes it.
 */
internal object BasemapTransformingSerializer : JsonTransformingSerializer<BasemapJson>(BasemapSerializer) {

    /**
     * The element is rendered back to JSON text, and m_2.b's result is what BasemapSerializer
     * decodes.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement = m_2.b(element.toString())
}
