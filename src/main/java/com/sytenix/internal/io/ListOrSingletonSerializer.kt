/*
 * Lets a JSON field hold either one item or an array of items and still decode as a List.
 */
package com.sytenix.internal.io

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Transforms a singular payload into a payload with a list.
 */
internal open class ListOrSingletonSerializer<T>(tSerializer: KSerializer<T>) :
    JsonTransformingSerializer<List<T>>(
        ListSerializer(tSerializer)
    ) {
    /**
     * A lone element such as {"a":1} becomes [{"a":1}]; arrays pass unchanged, so an empty array
     * gives an empty list.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element !is JsonArray) JsonArray(listOf(element)) else element
}
