/*
 * Single-method callback with no arguments and no result.
 */
package com.sytenix.internal.jni;

public interface CoreIconUpdatedCallbackCallbackListener {
  void iconUpdatedCallback();
}
