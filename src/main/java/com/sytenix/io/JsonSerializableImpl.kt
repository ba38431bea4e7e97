package com.sytenix.io

import com.sytenix.internal.jni.CoreJSONSerializable

class JsonSerializableImpl internal constructor(
  internal val coreJsonSerializable: CoreJSONSerializable
) : JsonSerializable {
  override fun toJson(): String {
    // Serialization is delegated entirely to the core object.
    return coreJsonSerializable.toJSON()
  }
}
