package com.sytenix.io

import com.sytenix.internal.jni.CoreJSONSerializable

/**
 * An object that can be written out as JSON.
 */
interface JsonSerializable {
  /**
   * Returns the JSON representation of this object.
   */
  fun toJson(): String
}

class JsonSerializableImpl internal constructor(
  internal val coreJsonSerializable: CoreJSONSerializable
) : JsonSerializable {
  override fun toJson(): String {
    // Serialization is delegated entirely to the core object.
    return coreJsonSerializable.toJSON()
  }
}
