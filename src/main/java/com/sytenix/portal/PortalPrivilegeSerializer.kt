package com.sytenix.portal

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * For a JSON string element, toString() keeps its quote characters, so they end up on the first
 * and last colon-separated segments.
 */
internal object PortalPrivilegeSerializer :
  JsonTransformingSerializer<PortalPrivilege>(PortalPrivilegeStringSerializer) {
  // Hands the element's JSON text to the string serializer as a string primitive.
  override fun transformDeserialize(element: JsonElement): JsonElement =
    JsonPrimitive(element.toString())
}
