/*
 * Maps cache storage formats to native codes, with UNKNOWN at -1 and the concrete formats at 0 to
 * 2.
 */
package com.sytenix.internal.jni;


public enum CoreCacheStorageFormat {
  UNKNOWN(-1),
  COMPACT(0),
  COMPACTV2(1),
  EXPLODED(2);

  private final int mValue;

  CoreCacheStorageFormat(int value) {
    mValue = value;
  }

  /**
   * A code outside -1 to 2 throws rather than returning UNKNOWN.
   */
  public static CoreCacheStorageFormat fromValue(int value) {
    CoreCacheStorageFormat result = null;
    for (CoreCacheStorageFormat type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreCacheStorageFormat.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
