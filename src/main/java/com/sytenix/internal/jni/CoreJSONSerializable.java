package com.sytenix.internal.jni;

/**
 * A native object that has a JSON form.
 */
public interface CoreJSONSerializable {
  String toJSON();
  CoreDictionary getUnknownJSON();
  CoreDictionary getUnsupportedJSON();
}
