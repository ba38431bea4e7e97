/*
 * Single-method listener that is handed a CoreTileKey by its tile callback.
 */
package com.sytenix.internal.jni;

public interface CoreTileCallbackListener {
  void tile(CoreTileKey tileKey);
}
